/*
 * Holds one bank's fields and computes display values lazily, each on first read and then kept: a
 * mega-bank flag, the NFKC-normalized name, the variant in katakana, and the variant turned into
 * Latin letters through KanaRomajiTable.
 */
package app.domain

import app.entity.BankKind
import app.ui.InputValidator
import app.ui.KanaRomajiTable

data class Bank(
  val bankType: BankKind?,
  val bankCode: String?,
  val bankName: String?,
  val variant: String?,
  val termsUrl: String?
) : InputValidator {

  val isMegaBank by lazy { bankType == BankKind.MEGABANK }
  val displayBankName by lazy {
    bankName?.normalizeNfkc() ?: ""
  }
  val normalizedVariant by lazy {
    variant?.normalizeNfkc()?.hiraganaToKatakana() ?: ""
  }

  /**
   * Convert input to latin words
   */
  val localizedVariant by lazy {
    variant?.let {
      var variantStr = it.normalizeNfkc()
      KanaRomajiTable.kanaToRomaji.forEach { (kana, rome) -> variantStr = variantStr.replace(kana, rome) }
      variantStr
        .split("ッ")
        .map { it }
        .fold("") { acc, s ->
          if (acc.isEmpty()) s
          else {
            // Each piece after a ッ gets its first letter doubled, with c doubled as t. For
            // example, pieces ka and ta join as katta, and ka and chi join as katchi.
            val romeji = when (val firstCharacter = s.firstOrNull()) {
              'c' -> 't'
              null -> ""
              else -> firstCharacter; }
            "$acc${romeji}${s}"
          }
        }
    } ?: ""
  }
}
