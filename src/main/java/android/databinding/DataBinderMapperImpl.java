package android.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's mapper with the base adapters
 * library's, so every binding layout of either resolves.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvinix.android.DataBinderMapperImpl());
    addMapper(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
