/*
 * Empty class whose sole content is the BindingBuildInfo data binding annotation.
 */
package com.taldaro.orc;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingAnchor {
}
