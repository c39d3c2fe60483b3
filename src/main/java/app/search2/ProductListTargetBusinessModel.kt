package app.search2

/**
 * Holds each taxonomy level as a display name paired with its key, from gender down to
 * sub-category.
 */
data class ProductListTargetBusinessModel (
    val genderName: String, // 性別名前
    val genderKey: String, // 性別キー
    val className: String, // クラス名前
    val classKey: String, // クラスキー
    val categoryName: String, // カテゴリ名前
    val categoryKey: String, // カテゴリキー
    val subCategoryName: String, // 下層カテゴリ名前
    val subCategoryKey: String // 下層カテゴリキー
)
