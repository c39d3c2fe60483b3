package app.search2

/**
 * The value numbers are fixed per type, so existing entries must keep their numbers.
 */
enum class SearchType2(val value: Int) {
    KEYWORD(0), // 旧キーワード履歴
    CATEGORY(1), // 旧カテゴリの履歴
    FEATURE(2), // 特集
    NEWCATEGORY(3) // カテゴリの履歴
}
