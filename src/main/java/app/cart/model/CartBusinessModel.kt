/*
 * Holds one cart product, keyed by id, with a fixed name, product number, colour, size and price.
 * It gives that product value equality, a matching hash code and a readable string form.
 */
package app.cart.model

/**
 * CartBusinessModel contains business domain information for a product in the
 * shopping cart.
 */
class CartBusinessModel(val id: String) {
    val name: String = "ウルトラストレッチジーンズ（ケミカルウォッシュ）"
    val productNumber: String = "405622"
    val color: String = "67 BLUE"
    val size: String = "WOMEN 24"
    val price: Double = 3990.0

    /**
     * Every field except id is a constant initialiser, so two instances are equal exactly when
     * their ids match. Price uses Double.compareTo, which treats NaN as equal to NaN and -0.0 as
     * different from 0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartBusinessModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (productNumber != other.productNumber) return false
        if (color != other.color) return false
        if (size != other.size) return false

        return price.compareTo(other.price) == 0
    }

    /**
     * Folds the fields in the same order equals compares them, so equal objects hash alike. The
     * value starts as id's hash, then each step computes 31 × previous + the next field's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + productNumber.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "CartBusinessModel(id=$id, name=$name, productNumber=$productNumber, color=$color, size=$size" +
                ", price=$price)"
    }
}
