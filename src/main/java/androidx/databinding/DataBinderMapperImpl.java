package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil loads by name (data-binding compiler output): the
 * assistant UI's mapper, which adds the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.baidu.duer.ui.DataBinderMapperImpl());
    }
}
