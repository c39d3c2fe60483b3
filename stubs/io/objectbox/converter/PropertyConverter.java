// Stand-in for ObjectBox's io.objectbox.converter.PropertyConverter (objectbox-java-api): turns an entity's property
// into the value the store keeps and back.
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
