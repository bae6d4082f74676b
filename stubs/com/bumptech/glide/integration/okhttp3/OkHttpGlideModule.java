// Stand-in for Glide's OkHttp integration: the module type that manifest parsing instantiates.
package com.bumptech.glide.integration.okhttp3;

public class OkHttpGlideModule {
}
