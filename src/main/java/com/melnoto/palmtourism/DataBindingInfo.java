/*
 * Marker class that carries the data binding library's build-info annotation.
 */
package com.melnoto.palmtourism;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
