/*
 * Orders banks by their isMegaBank flag, with false before true.
 */
package app.bank.registration

import app.domain.BankInfo

class BankItemComparator : Comparator<BankInfo> {
    override fun compare(b1: BankInfo, b2: BankInfo): Int =
        b1.isMegaBank.compareTo(b2.isMegaBank)
}
