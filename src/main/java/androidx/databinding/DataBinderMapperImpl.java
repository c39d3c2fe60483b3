/*
 * Registers the app module's generated mapper with MergedDataBinderMapper, which asks each added
 * mapper in turn for a layout's binding.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data binding compiler generates for the app:
 * it hands on to the app's mapper, and that one to the libraries' mappers it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorritor.ja.catalogue.DataBinderMapperImpl());
    }
}
