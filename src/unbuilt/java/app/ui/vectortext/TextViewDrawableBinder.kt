/*
 * Builds up to four compound drawables for a TextView from VectorTextViewParams and tints each
 * one. It then sets them with the chosen padding and content description. Each drawable takes a
 * ready drawable before one loaded from a vector resource. Each size takes a direct value before
 * resources, so when every source is null that drawable or size stays null.
 */
package app.ui.vectortext

import android.widget.TextView
import drawables.applyTint
import drawables.tintDrawable
import resources.loadVectorDrawable
import widget.VectorTextViewParams

object TextViewDrawableBinder {

    @JvmStatic
    fun bindVectorDrawables(
        view: TextView,
        vectorTextViewParams: VectorTextViewParams
    ) {
        // Width uses m, else q through getDimensionPixelSize, else r the same way. r is also the
        // last fallback for height.
        val width = vectorTextViewParams.m
            ?: vectorTextViewParams.q?.let { view.context.resources.getDimensionPixelSize(it) }
                ?: vectorTextViewParams.r?.let { view.context.resources.getDimensionPixelSize(it) }

        // Height tries l, then p, then r.
        val height = vectorTextViewParams.l
            ?: vectorTextViewParams.p?.let { view.context.resources.getDimensionPixelSize(it) }
                ?: vectorTextViewParams.r?.let { view.context.resources.getDimensionPixelSize(it) }

        // e wins over loading a, and with both null this side gets no drawable.
        val beforeDrawable = vectorTextViewParams.e
            ?: vectorTextViewParams.a?.let { view.context.loadVectorDrawable(it) }

        // Every drawable gets the same height and width and the tint from o.
        val beforeWrapped = beforeDrawable?.let { dr ->
            dr.tintDrawable(view.context, height, width).also { tinted ->
                tinted.applyTint(vectorTextViewParams.o)
            }
        }

        // The after, top and bottom drawables follow the same rule: f over b, g over c, h over d.
        val afterDrawable = vectorTextViewParams.f
            ?: vectorTextViewParams.b?.let { view.context.loadVectorDrawable(it) }

        val afterWrapped = afterDrawable?.let { dr ->
            dr.tintDrawable(view.context, height, width).also { tinted ->
                tinted.applyTint(vectorTextViewParams.o)
            }
        }

        val topDrawable = vectorTextViewParams.g
            ?: vectorTextViewParams.c?.let { view.context.loadVectorDrawable(it) }

        val topWrapped = topDrawable?.let { dr ->
            dr.tintDrawable(view.context, height, width).also { tinted ->
                tinted.applyTint(vectorTextViewParams.o)
            }
        }

        val bottomDrawable = vectorTextViewParams.h
            ?: vectorTextViewParams.d?.let { view.context.loadVectorDrawable(it) }

        val bottomWrapped = bottomDrawable?.let { dr ->
            dr.tintDrawable(view.context, height, width).also { tinted ->
                tinted.applyTint(vectorTextViewParams.o)
            }
        }

        // When i is set, the before and after drawables trade sides. The other two arguments are
        // the same in both branches.
        if (vectorTextViewParams.i) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                afterWrapped,
                bottomWrapped,
                beforeWrapped,
                topWrapped
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                beforeWrapped,
                bottomWrapped,
                afterWrapped,
                topWrapped
            )
        }

        when {
            // k wins over n. With both null the existing padding is kept.
            vectorTextViewParams.k != null -> view.compoundDrawablePadding = vectorTextViewParams.k
            vectorTextViewParams.n != null -> view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(vectorTextViewParams.n)
        }

        // j is passed as it is, including null.
        view.setContentDescription(vectorTextViewParams.j)
    }
}
