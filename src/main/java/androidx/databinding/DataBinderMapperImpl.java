package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates; the app's mapper brings in the mappers of the
 * other modules through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new documents.reader.documentmanager.free.DataBinderMapperImpl());
  }
}
