/*
 * Adapts a Kotlin Function1 so it can be used wherever an RxJava Consumer is accepted. Every mode
 * does the same thing: it checks that the function is non-null and invokes it with the received
 * item. That includes any value outside 0 to 28, which falls to the default branch. Some modes
 * also read a static field of a fragment class and discard the value; on first access this can
 * only cause that class to initialize, if the field is not a compile-time constant.
 */
package payment3;

import app.onboarding.OnboardingFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import payment.CardDeactivateFragment;

import payment.CardSettingFragment;

/**
 * Instances are immutable: both fields are final and set once by the only constructor.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * mode only selects the branch; since every branch behaves alike, its value does not change
     * which function runs or what argument it gets.
     */
    public final int mode;
    /**
     * This is the wrapped Function1; accept ignores its return value.
     */
    public final Function1 function;

    @Override
    public final void accept(Object t) {
        // Modes 0 to 4, 9 to 15 and 21 to 24 pass the item straight through, with no extra reads.
        switch (this.mode) {
            case 0:
                Function1 function1 = this.function;
                // checkNotNullParameter throws when function is null, so building an instance with
                // null fails only at the first accept, not at construction.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // t is handed over exactly as received; accept adds no check of its own on the
                // item.
                function1.invoke(t);
                // Each branch returns right after the call, so no case falls through into the
                // next.
                return;
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(t);
                return;
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(t);
                return;
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(t);
                return;
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(t);
                return;
            case 5:
                // Modes 5 to 8 share this read of CardDeactivateFragment.DEFAULT_INDEX. On first
                // access it may initialize that class, if the field is not a compile-time
                // constant; it has no effect on the call itself.
                int i = CardDeactivateFragment.DEFAULT_INDEX;
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(t);
                return;
            case 6:
                int i2 = CardDeactivateFragment.DEFAULT_INDEX;
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(t);
                return;
            case 7:
                int i3 = CardDeactivateFragment.DEFAULT_INDEX;
                Function1 function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(t);
                return;
            case 8:
                int i4 = CardDeactivateFragment.DEFAULT_INDEX;
                Function1 function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(t);
                return;
            // Mode 9 begins a plain run that lasts through mode 15, with no static read.
            case 9:
                Function1 function110 = this.function;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(t);
                return;
            case 10:
                Function1 function111 = this.function;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(t);
                return;
            case 11:
                Function1 function112 = this.function;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(t);
                return;
            case 12:
                Function1 function113 = this.function;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(t);
                return;
            case 13:
                Function1 function114 = this.function;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(t);
                return;
            case 14:
                Function1 function115 = this.function;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(t);
                return;
            case 15:
                Function1 function116 = this.function;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(t);
                return;
            case 16:
                // Modes 16 to 20 do the same with CardSettingFragment.requestCode before invoking
                // the function.
                int i5 = CardSettingFragment.requestCode;
                Function1 function117 = this.function;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(t);
                return;
            case 17:
                int i6 = CardSettingFragment.requestCode;
                Function1 function118 = this.function;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(t);
                return;
            case 18:
                int i7 = CardSettingFragment.requestCode;
                Function1 function119 = this.function;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(t);
                return;
            case 19:
                int i8 = CardSettingFragment.requestCode;
                Function1 function120 = this.function;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(t);
                return;
            // Mode 20 is the last of the CardSettingFragment group; mode 21 starts another plain
            // pass-through run.
            case 20:
                int i9 = CardSettingFragment.requestCode;
                Function1 function121 = this.function;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(t);
                return;
            case 21:
                Function1 function122 = this.function;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(t);
                return;
            case 22:
                Function1 function123 = this.function;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(t);
                return;
            case 23:
                Function1 function124 = this.function;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(t);
                return;
            case 24:
                Function1 function125 = this.function;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(t);
                return;
            case 25:
                // Reads OnboardingFragment.DEFAULT_POSITION only to initialize the class.
                int i10 = OnboardingFragment.DEFAULT_POSITION;
                Function1 function126 = this.function;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(t);
                return;
            case 26:
                // Modes 26 to 28 repeat the OnboardingFragment read done in mode 25.
                int i11 = OnboardingFragment.DEFAULT_POSITION;
                Function1 function127 = this.function;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(t);
                return;
            case 27:
                int i12 = OnboardingFragment.DEFAULT_POSITION;
                Function1 function128 = this.function;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(t);
                return;
            case 28:
                int i13 = OnboardingFragment.DEFAULT_POSITION;
                Function1 function129 = this.function;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(t);
                return;
            // Any mode not listed, such as 29 or a negative value, falls here and simply invokes
            // the function.
            default:
                Function1 function130 = this.function;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                function130.invoke(t);
                return;
        }
    }

    /**
     * mode comes first among the fields but second among the arguments, and nothing checks its
     * range.
     */
    public FunctionConsumer(Function1 function1, int i) {
        this.mode = i;
        this.function = function1;
    }
}
