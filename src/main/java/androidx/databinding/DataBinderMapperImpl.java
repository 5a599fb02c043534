package androidx.databinding;

// The app-level mapper DataBindingUtil loads by name; the data-binding compiler writes it in a normal build.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calsavex.specialmovieticketordering.DataBinderMapperImpl());
    }
}
