// Stand-in for androidx.databinding.DataBinderMapperImpl, the root mapper the data-binding compiler
// writes into each app. It joins the mappers of the app's modules, named by package; a module whose
// mapper is not in the build is skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.taldaro.orc");
        addMapper("com.taldaro.components");
        addMapper("com.taldaro.coursebook");
        addMapper("com.taldaro.viewer");
        addMapper("com.fenvalio.viewer");
        addMapper("com.jallelin");
        addMapper("com.jallelin.activity");
        addMapper("com.jallelin.component");
        addMapper("spindle.speech.component");
        addMapper("spindle.speech.container");
        addMapper("com.fenvezo");
    }
}
