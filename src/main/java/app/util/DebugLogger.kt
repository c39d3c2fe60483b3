/*
 * Gathers unrelated helpers in one class. The instance methods adapt it to several callback
 * interfaces: a log sink, an object factory, a pair combiner, a supertype graph for Dfs and a
 * one-character Retrofit converter. The companion holds static tools for Android views, snackbars
 * and fragments, system-property and duration parsing, socket and stream wrapping, a byte patch
 * applier, consent-status lookup, Kotlin descriptor and inline-class reflection, coroutine
 * resumption and grid sampling of a bit image through a perspective transform. Shared mutable
 * state is limited to four plain companion fields: executor, appContext, pendingCount and
 * listener; getExecutor creates executor lazily and initialize sets appContext. applyPatch drives
 * copyBytes and copyFromPatch, getJvmName relies on renderSignature, and invokeUnbox runs
 * getReceiverType, toJavaClassOrNull and getUnboxMethod in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "OPT_IN_USAGE_ERROR")

package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import auth.PhoneSecondFactor
import auth.SecondFactor
import auth.TotpSecondFactor
import builtins.BuiltInTypes
import builtins.WellKnownNames
import calls.Invoker
import calls.MethodInvoker
import calls.ValueClassInvoker
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.internal.zzck
import com.google.common.base.VerifyException
import com.google.zxing.NotFoundException
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import common.Outlined
import continuations.Resumable
import core.ReflectionError
import core.ResultBox
import coroutines.CancellableCompletion
import coroutines.ContextUpdates
import coroutines.EmptyState
import coroutines.ExceptionalCompletion
import coroutines.JobHandle
import coroutines.LocalEventLoops
import coroutines.StateBox
import descriptors.AccessorDecl
import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.ClassifierDecl
import descriptors.ConstructorDecl
import descriptors.Declaration
import descriptors.FunctionDecl
import descriptors.MemberDecl
import descriptors.PropertyDecl
import descriptors.SimpleFunctionDecl
import descriptors.VariableDecl
import errors.ErrorTypeRef
import extensions.Extensions
import app.payment.cvv.ErrorData
import fragments.BaseFragment
import functions.Combiner
import geometry.Transform
import helpers.Helpers
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.net.Socket
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import resolve.java.LazyAnnotations
import javamodel.AnnotationOwner
import javareflect.ReflectAnnotation
import javareflect.ReflectClassIds
import jvmtypes.JvmTypeRef
import jvmtypes.MappingMode
import jvmutils.JvmUtils
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import lambdas.Lambda1
import logging.AppLogger
import logs.LogSink
import mapping.JavaToKotlinMap
import names.QualifiedName
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import reflectapi.MutableProperty
import reflectimpl.ClassMapping
import reflectimpl.PropertyImpl
import resolve.Descriptors
import resolve.InlineClasses
import resolveutils.DescriptorUtilsExt
import signatures.Signatures
import slicing.SlicedSource
import streams.InputSource
import streams.NoDeadline
import streams.OutputSink
import streams.SegmentedBytes
import streams.SinkBuffer
import streams.SocketWatchdog
import streams.SourceBuffer
import streams.WatchedSink
import streams.WatchedSource
import support.PatchSource
import support.ProfileChecks
import tasks.TaskListener
import threading.WorkerThreadFactory
import time.DurationScale
import types.DynamicTypeRef
import types.ScaleConversions
import types.TypeChecks
import types.TypeRef
import types.WrappedTypeRef
import typeutils.Dfs
import typeutils.TypeFactory
import androidx.core.view.ViewCompat
import androidx.core.util.Pools
import com.google.android.gms.internal.measurement.zzim
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.common.BitMatrix
import java.io.OutputStream
import okhttp3.ResponseBody
import okio.Sink
import okio.Source
import retrofit2.Converter

/**
 * The instance holds no fields of its own, so one DebugLogger can be handed to any of the
 * interfaces it implements, and the several shared instances below behave alike.
 */
class DebugLogger() : zzim, ObjectConstructor<Any>, Combiner, TaskListener, Dfs.Neighbors, LogSink, Converter<Any?,Any> {

  constructor(preferences: SharedPreferences) : this()

  /**
   * Writes through android.util.Log at debug level, passing tag and message unchanged.
   */
  override fun debug(tag: String, message: String) {
    Log.d(tag, message)
  }

  /**
   * Each call returns a new, empty ConcurrentSkipListMap, so callers never share one. No
   * comparator is given, so keys must be mutually comparable or inserting them throws.
   */
  override fun construct(): Any {
    return ConcurrentSkipListMap<Any, Any>()
  }

  /**
   * Lists the direct supertypes of a class declaration as its neighbours in a graph walk.
   * Supertypes whose descriptor is not a ClassDecl are dropped by mapNotNull. Input that is not a
   * ClassDecl fails the cast with ClassCastException.
   */
  override fun getNeighbors(current: Any?): Iterable<*> {
    val collection = (current as ClassDecl).typeConstructor.supertypes
    return collection.asSequence()
      .mapNotNull { type: TypeRef -> type.typeConstructor.declarationDescriptor as? ClassDecl }
      .asIterable()
  }

  /**
   * Combines the two values into a Pair in argument order; nulls are kept as they are.
   */
  override fun apply(first: Any?, second: Any?): Any {
    return Pair(first, second)
  }

  /**
   * Reads the whole response body as a string and returns its single character. An empty or longer
   * body fails with IOException; a body of "ab", for example, reports length 2.
   */
  override fun convert(value: Any?): Any {
    val body = (value as ResponseBody).string()
    if (body.length != 1) {
      throw IOException("Expected body of length 1 for Character conversion but was " + body.length)
    }
    return body[0]
  }

  override fun zza(): Any? {
    return zzoj.zzw()
  }

  companion object {
    /**
     * Stays null until getExecutor first runs, which then stores the pool here.
     */
    @JvmField
    var executor: ThreadPoolExecutor? = null
    /** The application context, kept once a screen initializes the logger. */
    @JvmField
    var appContext: Context? = null

    /** Keeps the application context of [context]; the pay card screen calls it as it builds its view. */
    @JvmStatic
    fun initialize(context: Context) {
      appContext = context.applicationContext
    }
    /**
     * Lowered by decrementPending, which never takes it below zero.
     */
    @JvmField
    var pendingCount = 0
    @JvmField
    var listener: Listener? = null
    /**
     * INSTANCE through INSTANCE_6 are separate objects of the same class, so identity comparisons
     * between them are false even though they behave alike.
     */
    @JvmField
    val INSTANCE = DebugLogger()
    /**
     * Fifteen keys kept in declaration order; any code that indexes into this array depends on
     * that order.
     */
    @JvmField
    val PREFERENCE_KEYS = arrayOf(
      "firebase_last_notification",
      "first_open_time",
      "first_visit_time",
      "last_deep_link_referrer",
      "user_id",
      "last_advertising_id_reset",
      "first_open_after_install",
      "lifetime_user_engagement",
      "session_user_engagement",
      "non_personalized_ads",
      "ga_session_number",
      "ga_session_id",
      "last_gclid",
      "session_number",
      "session_id"
    )
    @JvmField
    val EMPTY_STRINGS = arrayOf("", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
    /**
     * Shared zero-length arrays, so callers needing an empty value avoid a new allocation.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOf<String>()
    @JvmField
    val EMPTY_BYTES = byteArrayOf()
    @JvmField
    val DIGIT_CODES = byteArrayOf(55, 56, 57, 58, 59, 60, 49, 50, 51, 52)
    @JvmField
    val SIX_CODES = byteArrayOf(39, 40, 41, 42, 31, 32)
    @JvmField
    val ALPHABET_CODES = byteArrayOf(33.toByte(), 34.toByte(), 35.toByte(), 36.toByte(), 25.toByte(),
      26.toByte(), 27.toByte(), 28.toByte(), 29.toByte(), 30.toByte(), 19.toByte(), 20.toByte(), 21.toByte(),
      22.toByte(), 23.toByte(), 24.toByte(), 13.toByte(), 14.toByte(), 15.toByte(), 16.toByte(), 17.toByte(),
      18.toByte(), 7.toByte(), 8.toByte(), 9.toByte(), 10.toByte(), 11.toByte(), 12.toByte(), 1.toByte(), 2.toByte())
    /**
     * Six rows of six bytes each.
     */
    @JvmField
    val CODE_TABLE = arrayOf(byteArrayOf(39, 40, 41, 42, 31, 32), byteArrayOf(33, 34, 35, 36, 25, 26),
      byteArrayOf(27, 28, 29, 30, 19, 20), byteArrayOf(21, 22, 23, 24, 13, 14), byteArrayOf(15, 16, 17, 18, 7, 8),
      byteArrayOf(9, 10, 11, 12, 1, 2))
    @JvmField
    val DECODE_TABLES: Array<String> = arrayOf("", "", "", "", "")
    @JvmField
    val INSTANCE_2 = DebugLogger()
    /**
     * Styleable attribute id arrays: a TypedArray obtained with one of them is indexed by each
     * id's position here, so reordering entries changes which index reads which attribute.
     */
    @JvmField
    val CARD_ATTRS = intArrayOf(com.dorritor.ja.catalogue.R.attr.alignContent,
      com.dorritor.ja.catalogue.R.attr.alignItems, com.dorritor.ja.catalogue.R.attr.dividerDrawable,
      com.dorritor.ja.catalogue.R.attr.dividerDrawableHorizontal,
      com.dorritor.ja.catalogue.R.attr.dividerDrawableVertical, com.dorritor.ja.catalogue.R.attr.flexDirection,
      com.dorritor.ja.catalogue.R.attr.flexWrap, com.dorritor.ja.catalogue.R.attr.justifyContent,
      com.dorritor.ja.catalogue.R.attr.maxLine, com.dorritor.ja.catalogue.R.attr.showDivider,
      com.dorritor.ja.catalogue.R.attr.showDividerHorizontal, com.dorritor.ja.catalogue.R.attr.showDividerVertical)
    @JvmField
    val LAYOUT_ATTRS = intArrayOf(com.dorritor.ja.catalogue.R.attr.layout_alignSelf,
      com.dorritor.ja.catalogue.R.attr.layout_flexBasisPercent, com.dorritor.ja.catalogue.R.attr.layout_flexGrow,
      com.dorritor.ja.catalogue.R.attr.layout_flexShrink, com.dorritor.ja.catalogue.R.attr.layout_maxHeight,
      com.dorritor.ja.catalogue.R.attr.layout_maxWidth, com.dorritor.ja.catalogue.R.attr.layout_minHeight,
      com.dorritor.ja.catalogue.R.attr.layout_minWidth, com.dorritor.ja.catalogue.R.attr.layout_order,
      com.dorritor.ja.catalogue.R.attr.layout_wrapBefore)
    /**
     * Each Symbol here is a distinct object; code testing for one of these markers should use
     * these fields rather than create new instances with the same name.
     */
    @JvmField
    val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")
    @JvmField
    val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")
    @JvmField
    val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")
    @JvmField
    val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")
    @JvmField
    val SEALED = Symbol("SEALED")
    /**
     * Two shared EmptyState values that differ only in the flag: false here, true in EMPTY_ACTIVE.
     */
    @JvmField
    val EMPTY_NEW = EmptyState(false)
    @JvmField
    val EMPTY_ACTIVE = EmptyState(true)
    @JvmField
    val UNDEFINED = Symbol("UNDEFINED")
    /**
     * Keeps at most four released objects; acquire returns null when none is pooled, and the
     * synchronized pool can be shared across threads.
     */
    @JvmField
    val CACHE_LOCK = Pools.SynchronizedPool<Any>(4)
    @JvmField
    val INSTANCE_3 = DebugLogger()
    @JvmField
    val NO_INTS = IntArray(0)
    @JvmField
    val CARD_VIEW_ATTRS = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight,
      com.dorritor.ja.catalogue.R.attr.cardBackgroundColor, com.dorritor.ja.catalogue.R.attr.cardCornerRadius,
      com.dorritor.ja.catalogue.R.attr.cardElevation, com.dorritor.ja.catalogue.R.attr.cardMaxElevation,
      com.dorritor.ja.catalogue.R.attr.cardPreventCornerOverlap, com.dorritor.ja.catalogue.R.attr.cardUseCompatPadding,
      com.dorritor.ja.catalogue.R.attr.contentPadding, com.dorritor.ja.catalogue.R.attr.contentPaddingBottom,
      com.dorritor.ja.catalogue.R.attr.contentPaddingLeft, com.dorritor.ja.catalogue.R.attr.contentPaddingRight,
      com.dorritor.ja.catalogue.R.attr.contentPaddingTop)
    @JvmField
    val INSTANCE_4 = DebugLogger()
    @JvmField
    val INSTANCE_5 = DebugLogger()
    @JvmField
    val INSTANCE_6 = DebugLogger()

    /**
     * A call while pendingCount is 0 leaves it at 0; otherwise it drops by exactly one.
     */
    @JvmStatic
    fun decrementPending() {
      val previous = pendingCount
      if (previous > 0) pendingCount = previous - 1
    }

    /**
     * Resolves a system property to a Long. An absent property, or one the security manager
     * blocks, yields value. A present one must parse and lie in min..max inclusive, else
     * IllegalStateException. Example: "5" with range 1..10 returns 5, while "abc" or "20" throws.
     */
    @JvmStatic
    fun readLongProperty(
      value: Long,
      min: Long,
      max: Long,
      propertyName: String
    ): Long {
      var prop: String? = null
      try {
        prop = System.getProperty(propertyName)
      } catch (_: SecurityException) {
      }
      if (prop == null) return value
      val parsed: Long = prop.toLongOrNull()
        ?: throw IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + prop + "'")
      check(min <= parsed && parsed <= max) {
        "System property '" + propertyName + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'"
      }
      return parsed
    }

    /**
     * Binary-searches the sorted directory over the first segments.size entries for offset + 1. An
     * exact hit returns its index. On a miss, -i - 1 is always negative, so inv() always gives
     * back i, the first entry greater than n. Example with directory [3, 7, 10]: offset 6 gives n
     * = 7, a hit at index 1. Offset 4 gives n = 5, and the search ends with i = 1, so 1 is
     * returned.
     */
    @JvmStatic
    fun findIndex(
      buffer: SegmentedBytes,
      offset: Int
    ): Int {
      val n = offset + 1
      var i = 0
      val directory = buffer.directory
      var f = buffer.segments.size - 1
      while (i <= f) {
        // ushr keeps the midpoint non-negative even if i + f overflows Int.
        val mid = (i + f) ushr 1
        val guess = directory[mid]
        if (guess < n) {
          i = mid + 1
          continue
        } else if (guess > n) {
          f = mid - 1
          continue
        }
        return mid
      }
      // not found: turn the insertion point encoding back into the segment index
      val index = -i - 1
      return if (index < 0) index.inv() else index
    }

    /**
     * Chooses one enum value from what was observed in indexes and what is required. When
     * canBeBoth is set, v1 wins over v2 if both were observed. A required v2 against an observed
     * v1 gives null, a missing requirement gives the observed value, and any other required value
     * is returned as is.
     */
    @JvmStatic
    fun pickEnumValue(
      indexes: Set<Any?>,
      v1: Enum<*>,
      v2: Enum<*>,
      required: Any?,
      canBeBoth: Boolean
    ): Any? {
      if (canBeBoth) {
        val actualValue = when {
          indexes.contains(v1) -> v1
          indexes.contains(v2) -> v2
          else -> null
        }
        return when {
          actualValue == v1 && required == v2 -> null
          required == null -> actualValue
          else -> required
        }
      }
      // Otherwise required joins the observed values, and a result exists only when exactly one
      // distinct value remains. Indexes {A} with required A gives A. With required B the set is
      // {A, B}, so the result is null. An empty set with required null also gives null.
      val allValues = required?.let {
        indexes.plus(it).toSet()
      } ?: indexes
      return allValues.singleOrNull()
    }

    /**
     * Builds a signature string. Bit 2 of renderOptions prepends the name ("<init>" for
     * constructors). The parentheses hold the extension receiver type followed by each value
     * parameter type, each in getSimpleType's string form. Bit 1 appends the return type. Options
     * 3, as getJvmName passes, gives name, parameters and return type; options 0 gives only the
     * parenthesised list.
     */
    @JvmStatic
    fun renderSignature(
      v: FunctionDecl,
      renderOptions: Int
    ): String {
      val flen = renderOptions and 1 != 0
      val fx = renderOptions and 2 != 0
      return buildString {
        if (fx) {
          append(
            when (v) {
              is ConstructorDecl -> "<init>"
              else -> v.name.asString()
            }
          )
        }
        append("(")
        v.extensionReceiverParameter?.let { param ->
          append(param.type.getSimpleType())
        }
        v.valueParameters.forEach { param ->
          append(param.type.getSimpleType())
        }
        append(")")
        if (flen) {
          // The return type is left empty for every constructor. It is also left empty for a
          // non-nullable type built from WellKnownNames.FqNames.noValue, unless the function is an
          // accessor; && binds tighter than ||, so the accessor test applies only to that second
          // case. Every other case needs a non-null returnType, or !! throws.
          val returnType = when {
            v is ConstructorDecl ||
                BuiltInTypes.isConstructedFrom(v.returnType!!, WellKnownNames.FqNames.noValue) &&
                !TypeChecks.isNullable(v.returnType!!) && v !is AccessorDecl
            -> ""
            else -> v.returnType!!.getSimpleType()
          }
          append(returnType)
        }
      }
    }

    /**
     * Keeps whole ratings and turns any fractional rating into the half step above its integer
     * part: 3.0 stays 3.0, while 3.2 and 3.7 both become 3.5.
     */
    @JvmStatic
    fun RatingBar.setRatingValue(starRating: Float) {
      rating = when (starRating % 1f) {
        0f -> starRating
        else -> starRating.toInt() + 0.5f
      }
    }

    /**
     * The set from Collections.singleton is immutable; add or remove throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> singleSet(element: T): Set<T> =
      Collections.singleton(element)

    /**
     * An empty vararg returns the shared empty set; otherwise toSet drops duplicates, so setOf(1,
     * 1, 2) holds two elements. Inside this companion, unqualified setOf calls resolve to this
     * member rather than the standard library function.
     */
    @JvmStatic
    fun <T> setOf(vararg elements: T): Set<T> =
      if (elements.size > 0) elements.toSet() else emptySet()

    /**
     * Delegates to ViewCompat so the call works on every API level; a null name is passed on as it
     * is.
     */
    @JvmStatic
    fun setTransitionName(
      target: View,
      transName: String?
    ) {
      ViewCompat.setTransitionName(target, transName)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
      view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showErrorSnackbar(fragment: Fragment, errorData: ErrorData, v: View?) {
      // With no message resource or no anchor view, nothing is shown and no error is raised.
      val message: Int = errorData.errorMessageRes ?: return
      if (v == null) return

      // LENGTH_INDEFINITE keeps the bar until its action dismisses it, so each branch below
      // installs an action.
      val snack = Snackbar.make(v, fragment.getString(message), Snackbar.LENGTH_INDEFINITE)
      val context = snack.context
      val snackView = snack.view
      val textId = errorData.buttonTextRes

      // The resolution button appears only when hasResolution is set and a button text exists.
      // Otherwise an OK action that dismisses the bar is used. In both cases the action label is
      // shown without forced capitals.
      if (errorData.hasResolution && textId != null) {
        val btn = snackView.findViewById<TextView>(com.dorritor.ja.catalogue.R.id.snackbar_action)
        btn.setAllCaps(false)
        snack.setAction(context.getText(textId)) {
          errorData.resolution?.invoke()
        }
      } else {
        val btn = snackView.findViewById<TextView>(com.dorritor.ja.catalogue.R.id.snackbar_action)
        btn.setAllCaps(false)
        snack.setAction(context.getText(com.dorritor.ja.catalogue.R.string.text_ok)) {
          snack.dismiss()
        }
      }
      snack.show()
    }

    /**
     * Builds one SocketWatchdog for the socket and hands it to both the inner OutputSink and the
     * WatchedSink around it. getOutputStream throws IOException when the socket is closed or not
     * connected.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createSocketWriter(socket: Socket): WatchedSink {
      val timeout = SocketWatchdog(socket)
      val outstream = socket.getOutputStream()
      val sink = OutputSink(outstream, timeout)
      return WatchedSink(timeout, sink)
    }

    /**
     * Input counterpart of createSocketWriter. It builds its own SocketWatchdog, so a reader and a
     * writer for one socket never share a watchdog.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createSocketReader(socket: Socket): WatchedSource {
      val timeout = SocketWatchdog(socket)
      val instream = socket.getInputStream()
      val source = InputSource(instream, timeout)
      return WatchedSource(timeout, source)
    }

    /**
     * Unlike the socket variants, the stream gets a NoDeadline in place of a watchdog.
     */
    @JvmStatic
    fun createStreamSource(instream: InputStream): InputSource {
      return InputSource(instream, NoDeadline())
    }

    /**
     * Int form of readLongProperty, with str as the property name. Bit 4 of defaultsMask replaces
     * min with 1, and bit 8 replaces max with Int.MAX_VALUE. With mask 12, for example, a property
     * "0" throws because it lies outside 1..Int.MAX_VALUE. Both bounds are Ints, so any value that
     * passes the range check survives toInt unchanged.
     */
    @JvmStatic
    fun readIntProperty(
      str: String,
      default: Int,
      min: Int,
      max: Int,
      defaultsMask: Int
    ): Int {
      val value = default
      val low = if (defaultsMask and 4 != 0) 1 else min
      val high = if (defaultsMask and 8 != 0) Int.MAX_VALUE else max
      return readLongProperty(value.toLong(), low.toLong(), high.toLong(), str).toInt()
    }

    /**
     * Rethrows the exception held by a ResultBox.Failure; any other value, null included, returns
     * normally.
     */
    @JvmStatic
    fun throwIfFailure(result: Any?) {
      if (result is ResultBox.Failure) {
        throw result.exception
      }
    }

    /**
     * Encodes a count as a Long with a tag in the low bit. For units that compare at or below
     * SECONDS, the count becomes nanoseconds shifted left one place, so the low bit is 0. Example:
     * 2 SECONDS is 2_000_000_000 ns, stored as 4_000_000_000. Larger units go through the Long
     * overload.
     */
    @JvmStatic
    fun toDuration(value: Int, unit: DurationScale): Long =
      if (unit <= DurationScale.SECONDS) ScaleConversions.convert(value.toLong(), unit, DurationScale.NANOSECONDS) shl 1
      else toDuration(value.toLong(), unit)

    /**
     * Counts whose nanosecond value fits within the bound (converted into unit as maxNsInUnit) are
     * stored as nanoseconds with low bit 0. Larger counts are converted to milliseconds, clamped
     * by JvmUtils.coerceMillis and tagged by toRawDuration with low bit 1. Any reader of these
     * values must test the low bit before treating the rest as nanoseconds or milliseconds.
     */
    @JvmStatic
    fun toDuration(value: Long, unit: DurationScale): Long {
      val c = DurationScale.NANOSECONDS
      val maxNsInUnit = ScaleConversions.convert(4611686018426999999L, c, unit)
      return if (value in -maxNsInUnit..maxNsInUnit) ScaleConversions.convert(value, unit, c) shl 1
      else toRawDuration(JvmUtils.coerceMillis(
        DurationScale.MILLISECONDS.timeUnit.convert(value, unit.timeUnit)))
    }

    @JvmStatic
    fun hideView(view: View) {
      view.visibility = View.GONE
    }

    /**
     * Returns a Java class only for inline class declarations; null, non-class and ordinary class
     * declarations give null. An inline class with no Java class mapping is reported as
     * ReflectionError, naming the class and its class id.
     */
    @JvmStatic
    fun toJavaClass(ok: Declaration?): Class<*>? {
      return if (ok is ClassDecl && InlineClasses.isInlineClass(ok)) {
        ClassMapping.toJavaClass(ok)
          ?: throw ReflectionError(
            "Class object for the class " + ok.name + " cannot be found (classId=" +
                DescriptorUtilsExt.getClassId(ok as ClassifierDecl) + ")",
            2
          )
      } else null
    }

    /**
     * A non-nullable inline-class type returns its boxed Java class directly. A nullable one keeps
     * the class only when the underlying type is neither nullable nor primitive. A nullable inline
     * class over Int therefore yields null, as does a missing underlying type.
     */
    @JvmStatic
    fun toJavaClassOrNull(ok: TypeRef): Class<*>? {
      val jClass = toJavaClass(ok.typeConstructor.declarationDescriptor) ?: return null

      if (!TypeChecks.isNullable(ok)) return jClass
      val simpleType = InlineClasses.underlyingType(ok) ?: return null
      return if (TypeChecks.isNullable(simpleType) || BuiltInTypes.isPrimitive(simpleType)) null else jClass
    }

    /**
     * Shifts only 'A'..'Z' down by the fixed distance to lower case and copies every other char,
     * so the result never depends on the default locale: "ÀBc" becomes "Àbc".
     */
    @JvmStatic
    fun String.toLowerCaseAscii(): String {
      val builder = StringBuilder(length)
      var ind = 0
      while (ind < length) {
        val char = this[ind]
        builder.append(
          when (char) {
            in 'A'..'Z' -> char + ('a' - 'A')
            else -> char
          }
        )
        ++ind
      }
      return builder.toString()
    }

    /**
     * Removes the first equal element if one is present, otherwise appends the element. With
     * duplicates, each call removes only one copy; null is handled like any other element.
     */
    @JvmStatic
    fun toggleListItem(element: Any?, list: ArrayList<Any?>) {
      when (list.contains(element)) {
        true -> list.remove(element)
        else -> list.add(element)
      }
    }

    /**
     * Tags a millisecond count with low bit 1: 5 ms becomes 11.
     */
    @JvmStatic
    fun toRawDuration(value: Long): Long = (value shl 1) + 1

    /**
     * A StateBox with non-null state yields that state. A StateBox whose state is null is returned
     * itself, and any other value passes through.
     */
    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
      val unwrapValue = (value as? StateBox)?.state
      return unwrapValue ?: value
    }

    /**
     * The message is formatted by Helpers.lenientFormat only when expression is false, right
     * before VerifyException is thrown.
     */
    @JvmStatic
    fun checkArgument(
      value: Any?,
      errorMessageTemplate: String,
      expression: Boolean
    ) {
      if (!expression) {
        throw VerifyException(Helpers.lenientFormat(errorMessageTemplate, value))
      }
    }

    /**
     * On the first call, creates a pool with exactly one thread and an unbounded FIFO queue, so
     * tasks run one at a time in submission order. allowCoreThreadTimeOut lets that thread end
     * after 10 idle seconds; the next task then starts a new one. Later calls return the stored
     * pool.
     */
    @JvmStatic
    fun getExecutor(): ThreadPoolExecutor {
      val exec = executor
      if (exec == null) {
        executor =
          ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), WorkerThreadFactory()).apply {
            allowCoreThreadTimeOut(true)
          }
        return executor!!
      }
      return exec
    }

    /**
     * A non-empty zzf() produces a PhoneSecondFactor and takes priority. Otherwise a non-null
     * zzc() produces a TotpSecondFactor. Null input, or neither field set, gives null. The two
     * constructors receive zze(), zzd() and zza() in different argument orders, so keep each order
     * when editing.
     */
    @JvmStatic
    fun toMfaFactor(zzady: zzady?): SecondFactor? {
      return if (zzady == null) {
        null
      } else if (!TextUtils.isEmpty(zzady.zzf())) {
        val uid = zzady.zze()
        val disp = zzady.zzd()
        val duration = zzady.zza()
        val sid = zzady.zzf()
        Preconditions.checkNotEmpty(sid)
        PhoneSecondFactor(duration, uid, disp, sid)
      } else if (zzady.zzc() != null) {
        val uid = zzady.zze()
        val disp = zzady.zzd()
        val duration = zzady.zza()
        val tp = zzady.zzc()
        Preconditions.checkNotNull(tp, "totpInfo cannot be null.")
        TotpSecondFactor(uid, disp, duration, tp)
      } else {
        null
      }
    }

    /**
     * Looks the class's fully qualified name up in JavaToKotlinMap.readOnlyToMutable and returns
     * the built-in class for the mapped name, taken from the class's own built-ins. A class
     * missing from that map throws IllegalArgumentException.
     */
    @JvmStatic
    fun toReadOnlyClass(ok: ClassDecl): ClassDecl {
      val fqNameUnsafe = Descriptors.getFqName(ok)
      val mapped = JavaToKotlinMap.readOnlyToMutable[fqNameUnsafe]
        ?: throw IllegalArgumentException("Given class $ok is not a read-only collection")
      return DescriptorUtilsExt.getBuiltIns(ok).classByName(mapped)
    }

    /**
     * Rebuilds an output of outLength bytes from base data and a patch stream. After a magic int
     * and a version byte that must be 4, it reads one opcode byte at a time until a 0 opcode. Each
     * opcode writes either literal bytes from the patch (copyBytes) or a slice of baseIn
     * (copyFromPatch), and outOffset tracks how much of outLength may still be written. out is
     * flushed however the loop ends but is not closed here.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun applyPatch(
      baseIn: PatchSource, patchIn: InputStream,
      out: OutputStream, outLength: Long
    ) {
      // One 16384-byte buffer is reused by every copy; both helpers read up to that many bytes per
      // chunk, so it must not be smaller.
      val buffer: ByteArray = ByteArray(16384)

      // Shadows the parameter, so every read below goes through this buffered DataInputStream; the
      // wrapper is not closed here.
      val patchIn = DataInputStream(
        BufferedInputStream(patchIn, 4096)
      )

      val magic = patchIn.readInt()
      if (magic != -771763713) {
        throw zzck("Unexpected magic=" + String.format("", magic))
      }
      val version = patchIn.read()
      if (version != 4) {
        throw zzck("Unexpected version=" + version)
      }
      var outOffset: Long = 0

      try {
        while (true) {
          val remainingExpectedOutput: Long = (outLength - outOffset)

          // End of stream before a 0 opcode is reported as overrun. A 0 opcode returns normally,
          // with the flush in finally still running.
          val b = patchIn.read()
          if (b == -1) throw IOException("Patch file overrun")
          if (b == 0) return
          // opcodes up to 246 copy that many bytes from the patch itself; the higher ones carry
          // an explicit length, and from 249 on also an offset into the base data
          val copyLength: Int = when (b) {
            // Opcode 247 reads an unsigned 16-bit length and 248 a signed 32-bit one; both copy
            // that many literal bytes from the patch. Bytes 247, 0x01, 0x00, for example, copy the
            // next 256 patch bytes.
            247 -> {
              val length = patchIn.readUnsignedShort()
              copyBytes(buffer, patchIn, out, length, remainingExpectedOutput)
              length
            }
            248 -> {
              val length = patchIn.readInt()
              copyBytes(buffer, patchIn, out, length, remainingExpectedOutput)
              length
            }
            // Opcodes 249 to 255 copy from the base. The offset is 16-bit for 249–251, 32-bit for
            // 252–254 and 64-bit for 255. Within each group the length is an unsigned byte, an
            // unsigned short or an int, and 255 uses an int. Single-byte reads need the explicit
            // -1 check because read() reports end of stream that way instead of throwing.
            249 -> {
              val inputOffset = patchIn.readUnsignedShort().toLong()
              val length = patchIn.read()
              if (length == -1) throw IOException("Unexpected end of patch")
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            250 -> {
              val inputOffset = patchIn.readUnsignedShort().toLong()
              val length = patchIn.readUnsignedShort()
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            251 -> {
              val inputOffset = patchIn.readUnsignedShort().toLong()
              val length = patchIn.readInt()
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            252 -> {
              val inputOffset = patchIn.readInt().toLong()
              val length = patchIn.read()
              if (length == -1) throw IOException("Unexpected end of patch")
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            253 -> {
              val inputOffset = patchIn.readInt().toLong()
              val length = patchIn.readUnsignedShort()
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            254 -> {
              val inputOffset = patchIn.readInt().toLong()
              val length = patchIn.readInt()
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            255 -> {
              val inputOffset = patchIn.readLong()
              val length = patchIn.readInt()
              copyFromPatch(buffer, baseIn, out, inputOffset, length, remainingExpectedOutput)
              length
            }
            else -> {
              copyBytes(buffer, patchIn, out, b, remainingExpectedOutput)
              b
            }
          }
          // A negative int length never reaches this line, because both copy helpers reject it
          // before writing anything.
          outOffset += copyLength.toLong()
        }
      } finally {
        out.flush()
      }
    }

    /**
     * Packs the throwable into the ResultBox.Failure form that throwIfFailure rethrows.
     */
    @JvmStatic
    fun wrapFailure(exception: Throwable): ResultBox.Failure {
      return ResultBox.Failure(exception)
    }

    /**
     * Reference-equal values, two nulls included, are equal. A null a against a non-null b is
     * false without calling equals; otherwise a.equals(b) decides.
     */
    @JvmStatic
    fun equalsNullable(a: Any?, b: Any?): Boolean {
      return if (a === b) true else if (a != null) a == b else false
    }

    /**
     * Wraps writer in a ValueClassInvoker when any part of the callable involves an inline class:
     * its own signature, a parameter type, the return type, or the receiver type from
     * getReceiverType. The receiver type is only tested when writer is not a MethodInvoker.
     * Otherwise writer is returned unchanged.
     */
    @JvmStatic
    fun wrapIfNeeded(
      writer: Invoker<*>, descriptor: FunctionDecl, isDelegated: Boolean
    ): Invoker<*> {
      val isInline =
        InlineClasses.hasInlineSignature(descriptor) ||
            descriptor.valueParameters.any { param ->
              InlineClasses.isInlineClassType(param.type)
            } ||
            descriptor.returnType?.let { InlineClasses.isInlineClassType(it) } == true ||
            writer !is MethodInvoker &&
            getReceiverType(descriptor)?.let { InlineClasses.isInlineClassType(it) } == true

      return if (isInline) ValueClassInvoker(writer, descriptor, isDelegated) else writer
    }

    /**
     * Any value other than 0, 1 or 2 throws IllegalArgumentException with no message.
     */
    @JvmStatic
    fun granularityName(granularity: Int): String {
      return when (granularity) {
        1 -> "GRANULARITY_COARSE"
        2 -> "GRANULARITY_FINE"
        0 -> "GRANULARITY_PERMISSION_LEVEL"
        else -> throw IllegalArgumentException()
      }
    }

    /**
     * Gives a JVM signature only for simple functions declared directly in a class. Local
     * declarations, members of non-class containers or of classes with special names, and
     * originals that are not SimpleFunctionDecl all give null. The text is renderSignature with
     * options 3 (name, parameters and return type), passed with the class to Signatures.signature.
     */
    @JvmStatic
    fun getJvmName(descriptor: MemberDecl): String? {
      if (Descriptors.isLocal(descriptor)) return null
      val container = descriptor.containingDeclaration
      return (container as? ClassDecl)?.takeIf { !it.name.special }?.let { clazz ->
        val function = descriptor.original as? SimpleFunctionDecl ?: return null
        Signatures.signature(clazz, renderSignature(function, 3))
      }
    }

    /**
     * Uses the density of the system Resources, not of an activity: with density 2.75, 16 dp gives
     * 44.0 px. The result is not rounded.
     */
    @JvmStatic
    fun dpToPx(number: Number): Float {
      val res = Resources.getSystem().getDisplayMetrics()
      return number.toFloat() * res.density
    }

    /**
     * Compares only against getAttributeName(i), exactly, and returns the value of the first
     * match; null if no attribute matches.
     */
    @JvmStatic
    fun findAttribute(attribute: String, parser: XmlResourceParser): String? {
      for (i in 0 until parser.getAttributeCount()) {
        val name = parser.getAttributeName(i)
        if (name == attribute) {
          return parser.getAttributeValue(i)
        }
      }
      return null
    }

    /**
     * Derives a consent status for one group id. The result is UNDEFINED when the id is absent
     * from jsonObject, and UNASSIGNED when its value is "DNAC" in any letter case or empty. It is
     * UNDEFINED again when the group is not a key of jsonString. Otherwise it is GRANTED only for
     * a stored consent of 1, and DENIED for any other value or a lookup error.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getConsentStatus(
      context: Context,
      jsonObject: JSONObject,
      groupIDString: String,
      jsonString: String?
    ): OTGCMConsentStatus {
      if (!jsonObject.has(groupIDString)) {
        return OTGCMConsentStatus.UNDEFINED
      }
      val status = jsonObject.getString(groupIDString)
      val isDnac = status.equals("DNAC", ignoreCase = true)

      if (!isDnac) {
        val value = jsonObject.getString(groupIDString)
        if (!value.isNullOrEmpty()) {
          val groupId = jsonObject.getString(groupIDString)
          val locale = Locale.ENGLISH
          // When a_2.k(jsonString) is false, jsonString and the group id are both lower-cased with
          // Locale.ENGLISH before the key test, so "C0002" matches a key "c0002". The !! expects
          // jsonString to be non-null on that path.
          val isKnownGroup =
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(jsonString))
              JSONObject(jsonString!!.lowercase(locale)).has(groupId.lowercase(locale))
            else false

          if (isKnownGroup) {
            val purposeObj = JSONObject()
            JSONObject()
            // In profile mode, the active profile id read from the default-user preferences
            // selects a per-profile preference file. This lookup repeats three times below, each
            // time feeding a different helper.
            val defaultPrefs = context.getSharedPreferences(
              "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            if (ProfileChecks.isProfileModeEnabled(context)) {
              val activeId = defaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
              val profilePrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    com.lansano.otpublishers.headless.Internal.profile.c_2(context).n(activeId), Context.MODE_PRIVATE)
              defaultPrefs.edit()
              profilePrefs.edit()
            }
            val purposePreferences = com.lansano.otpublishers.headless.Internal.Preferences.f_2(context)
            JSONObject()
            val defaultPrefs1 = context.getSharedPreferences(
              "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            if (ProfileChecks.isProfileModeEnabled(context)) {
              val activeId = defaultPrefs1.getString("OT_ACTIVE_PROFILE_ID", "")
              val profilePrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                    com.lansano.otpublishers.headless.Internal.profile.c_2(context).n(activeId), Context.MODE_PRIVATE)
              com.lansano.otpublishers.headless.Internal.Preferences.c_2(defaultPrefs1, profilePrefs)
            }
            val defaultPrefs2 = context.getSharedPreferences(
              "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            if (ProfileChecks.isProfileModeEnabled(context)) {
              val activeId = defaultPrefs2.getString("OT_ACTIVE_PROFILE_ID", "")
              com.lansano.otpublishers.headless.Internal.Preferences.g_2(context, defaultPrefs2, activeId)
            }

            // purposeObj is created empty above, so has() is false and the value comes from
            // purposePreferences.a(groupId). A JSONException there is logged and becomes -1, which
            // ends as DENIED.
            val updatedConsent: Int =
              try {
                if (purposeObj.has(groupId)) {
                  purposeObj.getInt(groupId)
                } else {
                  purposePreferences.a(groupId)
                }
              } catch (e: JSONException) {
                Outlined.logError("Error while getting updated value of Purpose Consent ", e,
                  "CustomGroupDetails", Log.ERROR)
                -1
              }

            if (updatedConsent == 1) {
              return OTGCMConsentStatus.GRANTED
            }
            return OTGCMConsentStatus.DENIED
          }
          return OTGCMConsentStatus.UNDEFINED
        }
      }
      return OTGCMConsentStatus.UNASSIGNED
    }

    /**
     * Null or empty input gives a new empty list. Entries that toMfaFactor cannot convert, nulls
     * included, are skipped, so the result can be shorter than the input but keeps its order.
     */
    @JvmStatic
    fun toMfaFactors(zzady: List<zzady?>?): ArrayList<SecondFactor> {
      if (zzady == null || zzady.isEmpty()) return arrayListOf()

      val li = arrayListOf<SecondFactor>()
      zzady.forEach { ad ->
        val result = toMfaFactor(ad)
        result?.let { safe -> li.add(safe) }
      }
      return li
    }

    @JvmField
    val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

    /**
     * LiveData.value is null both before any value is set and after a null is posted; both cases
     * throw IllegalStateException.
     */
    @JvmStatic
    fun <T> getValueOrThrow(liveData: LiveData<T>): T {
      return liveData.value ?: throw IllegalStateException("LiveData does not have any value")
    }

    /** getValueOrThrow and toggleListItem under the names the click listeners call. */
    @JvmStatic
    fun <T> requireValue(liveData: LiveData<T>): T = getValueOrThrow(liveData)

    /**
     * The unchecked cast lets callers pass a list of any element type, which then receives element
     * whatever its type. Callers must pass elements that fit their list.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toggle(element: Any?, list: ArrayList<*>) = toggleListItem(element, list as ArrayList<Any?>)

    /**
     * Copies copyLength bytes, starting at inputOffset of baseIn, to out after rejecting negative
     * values and any run longer than the output still allowed. The slice stream is opened while
     * holding the slice's lock and read in chunks of at most 16384 bytes. It is closed on success
     * and failure alike, and an EOFException becomes IOException("patch underrun") with the cause
     * kept.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFromPatch(
      buffer: ByteArray,
      baseIn: PatchSource,
      out: OutputStream,
      inputOffset: Long,
      copyLength: Int,
      remainingExpectedOutput: Long
    ) {
      if (copyLength < 0) {
        throw IOException("copyLength negative")
      }
      if (inputOffset < 0) {
        throw IOException("inputOffset negative")
      }
      if (copyLength > remainingExpectedOutput) {
        throw IOException("Output length overrun")
      }

      try {
        val s = SlicedSource(baseIn, inputOffset, copyLength.toLong())
        val `in`: InputStream = synchronized(s) { s.openStream(0, s.end - s.start) }
        try {
          var remaining = copyLength
          while (remaining > 0) {
            // Chunks are capped at 16384, so a run of 40000 bytes goes out as 16384, 16384 and
            // 7232.
            val read = Math.min(remaining, 16384)

            var i = 0
            // read may return fewer bytes than requested, so this loop repeats until the chunk is
            // full; -1 before then means the base ended early.
            while (i < read) {
              val r = `in`.read(buffer, i, read - i)
              if (r == -1) {
                throw IOException("truncated input stream")
              }
              i += r
            }
            out.write(buffer, 0, read)
            remaining -= read
          }
        } catch (e: Throwable) {
          // Close failures are swallowed so that the original exception is the one rethrown.
          try {
            `in`.close()
          } catch (ignore: Throwable) {
          }
          throw e
        }
        `in`.close()
      } catch (e: EOFException) {
        throw IOException("patch underrun", e)
      }
    }

    /**
     * Literal-run counterpart of copyFromPatch: after the same negative and overrun checks, it
     * moves copyLength patch bytes to out in chunks of at most 16384. readFully throws
     * EOFException when the patch ends mid-run, which becomes IOException("patch underrun");
     * unlike copyFromPatch, the cause is not attached.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyBytes(
      buffer: ByteArray,
      patchIn: DataInputStream,
      out: OutputStream,
      copyLength: Int,
      remainingExpectedOutput: Long
    ) {
      if (copyLength < 0) {
        throw IOException("copyLength negative")
      }
      if (copyLength > remainingExpectedOutput) {
        throw IOException("Output length overrun")
      }

      try {
        var remaining = copyLength
        while (remaining > 0) {
          val read = Math.min(remaining, 16384)
          patchIn.readFully(buffer, 0, read)
          out.write(buffer, 0, read)
          remaining -= read
        }
      } catch (e: EOFException) {
        throw IOException("patch underrun")
      }
    }

    /**
     * Returns the first annotation whose Java class id renders to fqName, wrapped in
     * ReflectAnnotation, or null when none matches; later matches with the same name are ignored.
     */
    @JvmStatic
    fun Array<Annotation>.findAnnotation(fqName: QualifiedName): ReflectAnnotation? =
      this.firstOrNull { ann ->
        val c = JvmUtils.annotationClass(ann)
        val e = JvmUtils.javaClass(c)
        ReflectClassIds.classId(e).toQualifiedName() == fqName
      }?.let { ReflectAnnotation(it) }

    /**
     * Expects the parser to sit on a start tag. Depth starts at 1, rises on each nested start tag
     * and falls on each end tag, so the method returns with the parser on the end tag that closes
     * the current element. Text and other events leave the depth unchanged.
     */
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipToEndTag(parser: XmlResourceParser) {
      var curDepth = 1
      while (curDepth != 0) {
        when (parser.next()) {
          XmlPullParser.END_TAG -> curDepth--
          XmlPullParser.START_TAG -> curDepth++
        }
      }
    }

    /**
     * Wraps every annotation in order into a list presized to the array length; an empty array
     * gives an empty list.
     */
    @JvmStatic
    fun Array<out Annotation>.toAnnotationList(): ArrayList<ReflectAnnotation> {
      return mapTo(ArrayList(size)) { ann -> ReflectAnnotation(ann) }
    }

    /**
     * Feeds parts of a combined JSON into the consent SDK: otData and sub-objects of
     * vendorListData, each only if its key exists. Before passing any of them on, it makes sure an
     * active profile id is stored in the default-user preferences.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun syncOtConfig(
      context: Context,
      otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
      json: JSONObject
    ) {
      var sdk: JSONObject? = null
      var vl: JSONObject? = null
      var google: JSONObject? = null

      if (json.has("otData")) {
        sdk = json.getJSONObject("otData")
      }
      if (json.has("vendorListData")) {
        val vendorListData = json.getJSONObject("vendorListData")
        if (vendorListData.has("")) {
          vl = vendorListData.getJSONObject("")
        }
        if (vendorListData.has("googleData")) {
          google = vendorListData.getJSONObject("googleData")
        }
      }

      val sdkProfileSync = com.lansano.otpublishers.headless.Internal.Preferences.d_2(context, "OTT_DEFAULT_USER")

      // Runs only when no active profile id is stored. The generic profile identifier is reused,
      // unless a_2.k reports true for it; a random UUID is then generated and saved as the
      // identifier. The active id is written lower-cased with Locale.US, and apply() commits it
      // asynchronously.
      if (sdkProfileSync.b().getString("OT_ACTIVE_PROFILE_ID", null) == null) {
        var profileId =
          sdkProfileSync.b().getString("OT_GENERIC_PROFILE_IDENTIFIER", null)

        if (com.lansano.otpublishers.headless.Internal.a_2.k(profileId)) {
          profileId = UUID.randomUUID().toString()
          Helpers.putString(sdkProfileSync, "OT_GENERIC_PROFILE_IDENTIFIER", profileId)
        }

        sdkProfileSync.b().edit().putString("OT_ACTIVE_PROFILE_ID", profileId!!.lowercase(Locale.US)).apply()
      }

      // Each present part is handed on as its string form in the fixed order otData, vendor list,
      // Google data; absent parts are skipped without error.
      if (sdk != null) {
        com.lansano.otpublishers.headless.Internal.Network.l_2(context)
          .f(null, sdk.toString(), null, null, otPublishersHeadlessSDK, false)
      }

      if (vl != null) {
        com.lansano.otpublishers.headless.Internal.Helper.d_2(context).g(context, vl.toString())
      }

      if (google != null) {
        com.lansano.otpublishers.headless.Internal.Helper.c_2.b(context, google.toString())
      }
    }

    /**
     * Prefers the extension receiver's type. Without one, a callable has a receiver type only if
     * it has a dispatch receiver.
     */
    @JvmStatic
    fun getReceiverType(b: CallableDecl): TypeRef? {
      val extensionReceiver = b.extensionReceiverParameter
      if (extensionReceiver != null) return extensionReceiver.type
      val b2 = b.dispatchReceiverParameter ?: return null
      // A constructor uses its dispatch receiver's type as is. Other members use the containing
      // class's default type, or null when the container is not a class.
      if (b is ConstructorDecl) return b2.type
      val e = b.containingDeclaration as? ClassDecl ?: return null

      val defaultType = e.defaultType
      return defaultType
    }

    /**
     * Joins prefix and message with no separator and logs the result at logLevel under tag: "Err:
     * " and "x" give "Err: x".
     */
    @JvmStatic
    fun logOtMessage(
      prefix: String,
      logLevel: Int,
      message: String,
      tag: String
    ) {
      OTLogger.b(logLevel, tag, StringBuilder(prefix).append(message).toString())
    }

    /**
     * Reads an integer from bits packed six per byte. Each attrCode entry is a 1-based bit
     * position: bit k lies in bytes[(k-1)/6] at mask 1 shl (5 - (k-1) % 6). The first entry
     * becomes the most significant result bit. Example: bytes [32, 0] with attrCode [1, 7] reads
     * bit 1 as 1 (mask 32 in byte 0) and bit 7 as 0 (mask 32 in byte 1), giving binary 10, which
     * is 2.
     */
    @JvmStatic
    fun decodeBits(bytes: ByteArray, attrCode: ByteArray): Int {
      var i = 0
      for (j in attrCode.indices) {
        val codeBit = attrCode[j] - 1
        val charValue = bytes[codeBit / 6].toInt()
        val b = codeBit % 6
        // Minus binds tighter than shl, so this is 1 shl (5 - b), and the line below shifts by
        // size - j - 1.
        val bitMask = 1 shl 5 - b
        val value = if (charValue and bitMask == 0) 0 else 1
        i += value shl attrCode.size - j - 1
      }
      return i
    }

    @JvmStatic
    fun decodeString(bytes: ByteArray, offset: Int, length: Int): String {
      val result = StringBuilder()
      var i = offset
      // number of characters left before switching back to the saved table, -1 when none
      var lastFunc = -1
      var f = 0
      var functionToSwitchBackTo = 0
      while (i < offset + length) {

        // Bytes convert to Int with sign, so only bytes 0..127 can index a table.
        val v = DECODE_TABLES[f][bytes[i].toInt()]

        when (v) {
          '\ufff0', '\ufff1', '\ufff2', '\ufff3', '\ufff4' -> {
            functionToSwitchBackTo = f
            f = v - '\ufff0'
            lastFunc = 1
          }
          '\ufff5' -> {
            lastFunc = 2
            functionToSwitchBackTo = f
            f = 0
          }
          '\ufff6' -> {
            lastFunc = 3
            functionToSwitchBackTo = f
            f = 0
          }
          '\ufff7' -> {
            lastFunc = -1
            f = functionToSwitchBackTo
            functionToSwitchBackTo = f
            f = 0
          }
          '\ufff8' -> {
            lastFunc = -1
            f = 1
          }
          '\ufff9' -> {
            lastFunc = -1
          }
          '\ufffb' -> {
            // Consumes the next five bytes as 6-bit groups, most significant first, and appends
            // their value as exactly nine zero-padded digits: bytes 0, 0, 0, 1, 2 give 1·64 + 2 =
            // 66, written "000000066".
            i++
            var value = bytes[i].toInt() shl 24
            i++
            value += bytes[i].toInt() shl 18
            i++
            value += bytes[i].toInt() shl 12
            i++
            value += bytes[i].toInt() shl 6
            i++
            value += bytes[i].toInt()
            result.append(DecimalFormat("000000000").format(value.toLong()))
          }
          else -> result.append(v)
        }
        // lastFunc counts down once per byte, and the saved table returns when the count read here
        // is 0. A marker that sets 1 thus covers one following byte, 2 covers two and 3 covers
        // three. Negative counts never reach 0 again.
        val next = lastFunc - 1
        if (lastFunc == 0) f = functionToSwitchBackTo
        ++i
        lastFunc = next
      }
      while (result.isNotEmpty() && result[result.length - 1] == '\ufffc')
        result.setLength(result.length - 1)
      return result.toString()
    }

    /**
     * Takes the width in pixels of the default display of the context's window service, as filled
     * in by getMetrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
      val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val displaymetrics = DisplayMetrics()
      windowManager.defaultDisplay.getMetrics(displaymetrics)
      return displaymetrics.widthPixels
    }

    @JvmStatic
    fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
      // Styles outside 0..3 throw IllegalArgumentException; the chosen patterns are joined by a
      // space and always formatted with Locale.US.
      val dateFormat = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> ""
        2 -> "MMM d, yyyy"
        3 -> ""
        else -> throw IllegalArgumentException("Unknown DateFormat style: " + dateStyle)
      }

      val timeFormat = when (timeStyle) {
        0 -> ""
        1 -> ""
        2 -> ""
        3 -> ""
        else -> throw IllegalArgumentException("Unknown DateFormat style: " + timeStyle)
      }
      return SimpleDateFormat(dateFormat + " " + timeFormat, Locale.US)
    }

    /**
     * Appends the exception text to the caller's builder, which stays changed after the call, then
     * logs the whole text at errorLevel under Tag.
     */
    @JvmStatic
    fun logJsonError(e: JSONException, stringBuilder: StringBuilder, Tag: String, errorLevel: Int) {
      stringBuilder.append(e.toString())
      OTLogger.b(errorLevel, Tag, stringBuilder.toString())
    }

    /**
     * Looks only at methods declared on boxedClass itself for the no-argument "unbox-impl", not
     * inherited ones. Its absence is reported as ReflectionError, naming the class and the
     * descriptor being called.
     */
    @JvmStatic
    fun getUnboxMethod(boxedClass: Class<*>, descriptor: CallableDecl): Method =
      try {
        boxedClass.getDeclaredMethod("unbox-impl")
      } catch (e: NoSuchMethodException) {
        throw ReflectionError(
          "No unbox method found in inline class: " + boxedClass + " (calling " + descriptor + ")",
          2
        )
      }

    /**
     * Folds the high 32 bits onto the low ones, the same formula as java.lang.Long.hashCode: 1L
     * shl 32 gives 1, and -1L gives 0.
     */
    @JvmStatic
    fun longHash(value: Long): Int {
      return (value xor (value ushr 32)).toInt()
    }

    /**
     * Puts newFragment in place of the container's fragment and records the step on the back
     * stack, so Back restores the previous one. commit() schedules the transaction rather than
     * running it at once, and it throws if the activity's state has already been saved.
     */
    @JvmStatic
    fun replaceFragment(
      parent: AppCompatActivity,
      container: Int,
      newFragment: BaseFragment
    ) {
      val transaction = parent.supportFragmentManager.beginTransaction()
      transaction.replace(container, newFragment, null)
      transaction.addToBackStack(null)
      transaction.commit()
    }

    /**
     * Adds child without removing anything and without a back-stack entry, so fragments already in
     * the container stay and Back does not undo the add.
     */
    @JvmStatic
    fun addFragment(parent: AppCompatActivity, container: Int, child: BaseFragment) {
      val transaction = parent.supportFragmentManager.beginTransaction()
      transaction.add(container, child)
      transaction.commit()
    }

    /**
     * True when every backing Java member that exists is accessible: field and getter for any
     * property, plus the setter for a MutableProperty. A missing member counts as accessible, so a
     * property with none at all returns true.
     */
    @JvmStatic
    fun isAccessibleMember(member: PropertyImpl): Boolean {
      when (member) {
        is MutableProperty -> {
          val field = Extensions.javaField(member)
          val getter = Extensions.javaMethod(member.getter)
          val setter = Extensions.javaMethod(member.setter)
          return (field == null || field.isAccessible) &&
              (getter == null || getter.isAccessible) &&
              (setter == null || setter.isAccessible)
        }
        else -> {
          val field = Extensions.javaField(member)
          val getter = Extensions.javaMethod(member.getter)
          return (field == null || field.isAccessible) &&
              (getter == null || getter.isAccessible)
        }
      }
    }

    /**
     * Both conditions must hold: the error has a cause, and its message contains "getsockname
     * failed" case-sensitively. A null message gives false.
     */
    @JvmStatic
    fun isSocketClosedError(error: AssertionError): Boolean {
      val cause = error.cause
      return cause != null && error.message?.contains("getsockname failed", false) ?: false
    }

    /**
     * Tests the unwrapped type, so a wrapper around a DynamicTypeRef also counts.
     */
    @JvmStatic
    fun TypeRef.isDynamicType(): Boolean {
      return unwrap() is DynamicTypeRef
    }

    @JvmStatic
    fun View.resizeViewHeight(
      width: Int,
      height: Int,
      maxWidth: Int,
      maxHeight: Int?
    ): Int? {
      // Returns null and changes nothing when the source width is 0, which avoids dividing by
      // zero, or when the view has not been measured yet.
      if (width == 0 || this.measuredWidth == 0) return null

      val widthRatio = height.toDouble() / width
      val layoutParams = this.layoutParams
      val resultViewHeight: Int =
        if (maxHeight != null && maxWidth > maxHeight)
          Extensions.roundToInt(maxHeight * widthRatio)
        else Extensions.roundToInt(this.measuredWidth * widthRatio)

      layoutParams.height = resultViewHeight
      AppLogger.instance.debug(
        "ViewSize result: " + layoutParams.width + ", height: " + resultViewHeight + ", ratio: " + widthRatio
      )
      this.setLayoutParams(layoutParams)
      return this.layoutParams.height
    }

    /**
     * True when the unwrapped type is an ErrorTypeRef, or a WrappedTypeRef whose delegate is one;
     * every other type gives false.
     */
    @JvmStatic
    fun TypeRef.isValueClassType(): Boolean {
      val p1 = unwrap()
      return p1 is ErrorTypeRef || p1 is WrappedTypeRef && p1.delegate is ErrorTypeRef
    }

    /**
     * Each call makes a new SinkBuffer, so buffering the same sink twice gives two independent
     * buffers.
     */
    @JvmStatic
    fun Sink.bufferSink(): SinkBuffer = SinkBuffer(this)

    @JvmStatic
    fun isUpperAt(index: Int, name: String): Boolean {
      val c = name[index]
      // '[' is the character right after 'Z', so only ASCII 'A'..'Z' pass; an index outside the
      // string throws.
      return c >= 'A' && c < '['
    }

    @JvmStatic
    fun WebView.loadUrlOrIgnore(
      url: String?, additionalHttpHeaders: androidx.databinding.ObservableArrayMap<String, String>?
    ) {
      // A null or empty url leaves the WebView untouched; a null header map is replaced by an
      // empty one, so loadUrl always gets a map.
      if (!url.isNullOrEmpty()) {
        loadUrl(url, additionalHttpHeaders ?: LinkedHashMap())
      }
    }

    @JvmStatic
    fun Source.bufferSource(): SourceBuffer {
      return SourceBuffer(this)
    }

    @JvmStatic
    fun getBuiltInClass(owner: DebugLogger, fqName: QualifiedName, builtIns: BuiltInTypes): ClassDecl? {
      // Maps the Java name to its Kotlin counterpart through JavaToKotlinMap and returns that
      // class from builtIns; null when the name has no mapping.
      return JavaToKotlinMap.mapJavaToKotlin(fqName)?.let { builtInId ->
        builtIns.classByName(builtInId.toQualifiedName())
      }
    }

    @JvmStatic
    fun TypeRef.getSimpleType(): JvmTypeRef {
      // The cast expects mapType to return a JvmTypeRef and throws ClassCastException otherwise.
      return Extensions.mapType(this, MappingMode.DEFAULT, TypeFactory.INSTANCE) as JvmTypeRef
    }

    @JvmStatic
    fun String.capitalize(): String {
      // Upper-cases only an ASCII 'a'..'z' first letter: "abc" becomes "Abc", while "élan", "Abc"
      // and "" come back unchanged.
      if (isEmpty()) return this
      val c = this[0]
      return if (c in 'a'..'z') {
        c.uppercaseChar() + substring(1)
      } else {
        this
      }
    }

    @JvmStatic
    fun createAnnotationsHolder(
      eventsManager: com.lansano.otpublishers.headless.UI.UIProperty.e_2,
      annotationsOwner: AnnotationOwner
    ): LazyAnnotations {
      // Always passes false as the third LazyAnnotations argument; the events manager and owner
      // are forwarded unchanged.
      return LazyAnnotations(eventsManager, annotationsOwner, false)
    }

    /**
     * Resumes a continuation, honouring dispatch and cancellation. A continuation that is not a
     * DispatchedContinuation is simply resumed with value. Otherwise the value is either handed to
     * the dispatcher or run inline inside the thread's event loop.
     */
    @JvmStatic
    fun Resumable<*>.resumeCancellable(value: Any?, onCancellation: Lambda1?) {
      if (this !is DispatchedContinuation<*>) {
        resumeWith(value)
        return
      }
      val failure = ResultBox.exceptionOrNull(value)
      var cancelled = false
      // A failure becomes ExceptionalCompletion, a success with an onCancellation handler becomes
      // CancellableCompletion, and a plain success is kept as is.
      val state: Any? = if (failure == null) {
        if (onCancellation != null) CancellableCompletion(value, onCancellation) else value
      } else {
        ExceptionalCompletion(false, failure)
      }
      val delegate = continuation
      context
      val dispatcher = dispatcher
      // When the dispatcher needs to dispatch, the packed state is stored in _state with resume
      // mode 1, and the dispatcher runs the continuation later; nothing resumes on this thread.
      if (dispatcher.isDispatchNeeded(context)) {
        _state = state
        (this as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
        dispatcher.dispatch(context, this)
        return
      }
      val eventLoop = LocalEventLoops.eventLoop()
      // an unconfined event loop that is already running queues the task instead of nesting
      if (eventLoop.useCount >= 4294967296L) {
        _state = state
        (this as kotlinx.coroutines.DispatchedTask<*>).resumeMode = 1
        eventLoop.dispatchUnconfined(this)
        return
      }
      // From here the continuation runs inline. The use count raised here is lowered exactly once:
      // at the end, or in the catch before its rethrow.
      eventLoop.incrementUseCount(true)
      try {
        val job = context.get(JobHandle.Key.INSTANCE)
        // A job that is no longer active turns the resumption into a failure carrying its
        // cancellation exception, after cancelCompletedResult receives the packed state.
        if (job != null && !job.isActive) {
          val cause = job.getCancellationException()
          cancelCompletedResult(state, cause)
          resumeWith(wrapFailure(cause))
          cancelled = true
        }
        if (!cancelled) {
          val countOrElement = countOrElement
          val delegateContext = delegate.context
          // The delegate's thread-context elements are installed for resumeWith. Afterwards they
          // are restored when there is no undispatchedCompletion or its clearThreadContext returns
          // true.
          val oldValue = updateThreadContext(delegateContext, countOrElement)
          val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            ContextUpdates.updateUndispatchedCompletion(delegate, delegateContext, oldValue)
          } else {
            null
          }
          try {
            delegate.resumeWith(value)
          } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
              restoreThreadContext(delegateContext, oldValue)
            }
          }
        }
        // Runs every unconfined task queued during the resumption before the use count is
        // released.
        while (eventLoop.processUnconfinedEvent()) {
        }
      } catch (e: Throwable) {
        // Failures go to handleFatalException. If that handler throws, the use count is lowered
        // before its exception propagates; otherwise execution continues to the decrement below.
        try {
          handleFatalException(e, null)
        } catch (e2: Throwable) {
          eventLoop.decrementUseCount(true)
          throw e2
        }
      }
      eventLoop.decrementUseCount(true)
    }

    /**
     * The inline class's own underlying property returns value as is. Otherwise, when the receiver
     * type maps through toJavaClassOrNull to a boxed Java class, that class's unbox-impl is
     * invoked on value. Every other case returns value unchanged, and exceptions from invoke
     * propagate.
     */
    @JvmStatic
    fun invokeUnbox(value: Any?, descriptor: CallableDecl): Any? {
      if (descriptor is PropertyDecl && InlineClasses.isUnderlyingProperty(descriptor as VariableDecl)) {
        return value
      }
      var result = value
      val type = getReceiverType(descriptor)
      if (type != null) {
        val boxedClass = toJavaClassOrNull(type)
        if (boxedClass != null) {
          result = getUnboxMethod(boxedClass, descriptor).invoke(value)
        }
      }
      return result
    }

    /**
     * Samples a dimX by dimY grid. Each cell centre is mapped through the perspective transform
     * into image, and the bit found there is copied into a new BitMatrix. Projected points lying
     * just outside the image are pulled onto its edge; anything further out, or unreadable, raises
     * NotFoundException.
     */
    @JvmStatic
    @Throws(NotFoundException::class)
    fun traceGrid(image: BitMatrix, dimX: Int, dimY: Int, transform: Transform): BitMatrix {
      // Zero or negative dimensions leave no grid to sample, so they are reported like any other
      // miss.
      if (dimX <= 0 || dimY <= 0) {
        throw NotFoundException.getNotFoundInstance()
      }
      val bits = BitMatrix(dimX, dimY)
      val max = dimX * 2
      val points = FloatArray(max)

      for (y in 0 until dimY) {
        val yValue = y + 0.5f
        var x = 0
        while (x < max) {
          // x steps by 2, so x / 2 is the column index. For dimX 3, max is 6 and the row's points
          // are (0.5, y + 0.5), (1.5, y + 0.5) and (2.5, y + 0.5).
          points[x] = x / 2 + 0.5f
          points[x + 1] = yValue
          x += 2
        }

        // map the sample points through the perspective transform
        val last = max - 1
        var point = 0
        while (point < last) {
          val px = points[point]
          val py = points[point + 1]
          val denominator = transform.a13 * px + transform.a23 * py + transform.a33
          points[point] = (transform.a11 * px + transform.a21 * py + transform.a31) / denominator
          points[point + 1] = (transform.a12 * px + transform.a22 * py + transform.a32) / denominator
          point += 2
        }

        val width = image.width
        val height = image.height

        // pull points lying just outside the image back onto its edge, from both ends
        var success = true
        var pointXY = 0
        while (pointXY < last && success) {
          val px = points[pointXY].toInt()
          val py = points[pointXY + 1].toInt()
          // A point more than one pixel outside the image fails the whole sample. One at exactly
          // -1, or at width or height, is moved onto the nearest edge pixel. The scan continues
          // only while it keeps clamping, so it stops at the first point whose coordinates both
          // needed no change.
          if (px < -1 || px > width || py < -1 || py > height) {
            throw NotFoundException.getNotFoundInstance()
          }
          if (px == -1) {
            points[pointXY] = 0f
            success = true
          } else if (px != width) {
            success = false
          } else {
            points[pointXY] = (width - 1).toFloat()
            success = true
          }
          if (py == -1) {
            points[pointXY + 1] = 0f
            success = true
          } else if (py == height) {
            points[pointXY + 1] = (height - 1).toFloat()
            success = true
          }
          pointXY += 2
        }

        // The same nudge runs backwards from the last point, so points near either end of the row
        // are checked.
        success = true
        pointXY = max - 2
        while (pointXY >= 0 && success) {
          val px = points[pointXY].toInt()
          val py = points[pointXY + 1].toInt()
          if (px < -1 || px > width || py < -1 || py > height) {
            throw NotFoundException.getNotFoundInstance()
          }
          if (px == -1) {
            points[pointXY] = 0f
            success = true
          } else if (px != width) {
            success = false
          } else {
            points[pointXY] = (width - 1).toFloat()
            success = true
          }
          if (py == -1) {
            points[pointXY + 1] = 0f
            success = true
          } else if (py == height) {
            points[pointXY + 1] = (height - 1).toFloat()
            success = true
          }
          pointXY -= 2
        }

        var sample = 0
        while (sample < max) {
          try {
            // A point still outside after nudging makes get throw ArrayIndexOutOfBoundsException,
            // which becomes NotFoundException; each set pixel marks column sample / 2 of row y.
            if (image.get(points[sample].toInt(), points[sample + 1].toInt())) {
              bits.set(sample / 2, y)
            }
          } catch (aioobe: ArrayIndexOutOfBoundsException) {
            throw NotFoundException.getNotFoundInstance()
          }
          sample += 2
        }
      }
      return bits
    }
  }
}
