/*
 * Footer block whose title defaults to the tax-excluded information string resource.
 */
package app.cms.model

import androidx.annotation.StringRes
import app.cms.block.BlockData
import com.dorritor.ja.catalogue.R

data class FooterData(
    @StringRes val title: Int = R.string.text_tax_excluded_information
) : BlockData()
