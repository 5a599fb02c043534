// Stand-in for the generated data-binding mapper of the in-house com.rainy.base.ahzy library (not served):
// that library's layouts are not part of this app, so it merges no mappers and binds nothing.
package com.rainy.base.ahzy;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
