package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks for every layout: the module mappers that
 * the app's layouts come from, each with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new cn.seldenor.common.DataBinderMapperImpl());
        addMapper(new cn.seldenor.lpublic.DataBinderMapperImpl());
        addMapper(new cn.seldenor.callcar.DataBinderMapperImpl());
        addMapper(new cn.seldenor.intercitybus.DataBinderMapperImpl());
        addMapper(new cn.seldenor.mspecially.DataBinderMapperImpl());
        addMapper(new cn.seldenor.order.DataBinderMapperImpl());
        addMapper(new cn.seldenor.msubstitute.DataBinderMapperImpl());
        addMapper(new cn.seldenor.lbaidu.DataBinderMapperImpl());
        addMapper(new cn.seldenor.taxi.DataBinderMapperImpl());
        addMapper(new com.bellano.module_person.DataBinderMapperImpl());
        addMapper(new com.quaralix.wuudriver.DataBinderMapperImpl());
    }
}
