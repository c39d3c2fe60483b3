/*
 * Logger bound to one Android log tag that prefixes every message with a bracketed list of extra
 * tags and formats arguments with Locale.US. The verbose threshold is read once from
 * Log.isLoggable at construction; error and warning output is never gated by it.
 */
package app.logging;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

public final class TaggedLogger
{
    public final String prefix;
    public final String tag;
    public final int    minLevel;

    /**
     * Extra tags net and io give the prefix [net,io] followed by a space; no extra tags give an
     * empty prefix.
     */
    public TaggedLogger( String tag, String... tags )
    {
        int vals = tags.length;
        String s;
        if ( vals == 0 )
        {
            s = "";
        }
        else
        {
            StringBuilder builder = new StringBuilder ( );
            builder.append ( '[' );

            for ( int index = 0; index < vals; index++ )
            {
                String name = tags [ index ];

                if ( builder.length() > 1 )
                {
                    builder.append ( "," );
                }

                builder.append ( name );
            }

            s = builder.append ( "] " ).toString();
        }
        this.prefix = s;
        this.tag = tag;

        new GmsLogger ( tag, null );
        int level = 2;

        // Lowest priority from VERBOSE (2) up to ASSERT (7) that is loggable for this tag.
        for ( ; level <= 7 && ! Log.isLoggable ( this.tag, level ); ++level )
        {
            ;
        }

        // If no level from 2 to 7 is loggable, the loop ends at 8, which disables logVerbose.
        this.minLevel = level;
    }

    public final void logErrorWithThrowable(
        String format,
        Exception cause,
        Object... args )
    {
        Log.e ( this.tag, this.formatMessage ( format, args ), cause );
    }

    public final void logError ( String format, Object... args )
    {
        Log.e ( this.tag, this.formatMessage ( format, args ) );
    }

    public final String formatMessage ( String format, Object... args )
    {
        // Formatting is skipped when no arguments are given, so a message containing a percent
        // sign is logged as written.
        String s = args.length > 0
            ? String.format ( Locale.US, format, args )
            : format;
        return this.prefix.concat ( s );
    }

    public final void logVerbose ( String format, Object... args )
    {
        boolean flag = this.minLevel <= 2;
        if ( flag ) Log.v ( this.tag, this.formatMessage ( format, args ) );
    }

    public final void logWarning ( String format, Object... args )
    {
        Log.w ( this.tag, this.formatMessage ( format, args ) );
    }

}
