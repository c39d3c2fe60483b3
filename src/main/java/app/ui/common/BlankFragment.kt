/*
 * Empty fragment with no layout or behavior of its own.
 */
package app.ui.common

import androidx.fragment.app.Fragment

class BlankFragment : Fragment()
