/*
 * Keeps one mutable base address, shared app-wide through a companion object.
 */
package com.melnoto.palmtourism.mvvm.base

/**
 * 描述: 配置baseUrl
 */
class BaseUrl {

    companion object {
        var BASE_URL = "https://app-api.example:443/"
    }
}
