package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout of the app to the app module's mapper,
 * which in turn adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.zalnolor.incontrol.DataBinderMapperImpl());
    // The older drawer's menu layouts
    addMapper(new pi.MenuBinderMapper());
  }
}
