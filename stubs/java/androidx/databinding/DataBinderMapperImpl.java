// Stand-in for the mapper that the data binding compiler generates in package androidx.databinding
// for the app: it joins the app module's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.quarovex.live.DataBinderMapperImpl");
    }
}
