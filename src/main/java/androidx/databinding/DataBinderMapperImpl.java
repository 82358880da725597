/*
 * Merges data-binding mappers; the constructor registers the app package's own mapper
 * implementation.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solletix.imt174.tallyapp.DataBinderMapperImpl());
  }
}
