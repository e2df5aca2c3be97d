package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks for every layout: the module mappers that
 * the app's layouts come from, each with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.quaralix.wuudriver.DataBinderMapperImpl());
    }
}
