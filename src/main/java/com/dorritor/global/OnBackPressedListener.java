/*
 * Callback that MainActivityBase asks, from the top of its listener stack, whether it consumed a
 * back press.
 */
package com.dorritor.global;

public interface OnBackPressedListener {
    /*
     * バックボタンイベントを処理できたかどうかを返します。
     * @return イベントが処理できた場合、trueを返却してください。
     * イベントが処理できなかった場合、falseを返却してください。
     * falseが返却された場合、Activityの通常のバックボタン処理が行われます。
     */
    public boolean onBackPressed();
}
