package payment

/**
 * A row of the options sheet, as CardOptionAdapter (first commit) creates it: the first commit's
 * ViewClickListener, whose cases are the adapter's rows (0 turns payments off, 1 and 3 ask to
 * remove the method, 2 makes it the default; 4 to 8 add a bank account, d払い or a credit card).
 */
typealias CardOptionClickListener = ViewClickListener
