/*
 * Pairs a group number with a private copy of an item list. equals, hashCode and toString use only
 * the items, so lists with equal items but different groups compare equal.
 */
package model;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items;

    public final int group;

    public ItemList(int group, ArrayList items) {
        // Copying into a new list keeps later changes to the caller's list out of this object.
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        arrayList.addAll(items);
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemList)) return false;
        ItemList other = (ItemList) obj;
        return this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
