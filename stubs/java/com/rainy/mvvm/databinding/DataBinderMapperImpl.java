// Stand-in for the generated data-binding mapper of the in-house com.rainy.mvvm.databinding library (not served):
// that library's layouts are not part of this app, so it merges no mappers and binds nothing.
package com.rainy.mvvm.databinding;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
