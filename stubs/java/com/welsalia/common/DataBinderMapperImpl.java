// Stand-in for the generated data-binding mapper of the in-house com.welsalia.common library (not served):
// that library's layouts are not part of this app, so it merges no mappers and binds nothing.
package com.welsalia.common;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
