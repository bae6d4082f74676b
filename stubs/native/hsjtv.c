/* Stand-in for the native libhsjtv behind NativeVstc: keeps sessions in memory and computes each answer. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    long id;
    char *config;
    char *pending;
    char *peers;
    char *base_url;
    int leases;
} Session;

static long next_id = 1;

static char *copy(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static Session *get(jlong handle) {
    return handle == 0 ? NULL : (Session *) (intptr_t) handle;
}

JNIEXPORT jlong JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeStart(JNIEnv *env, jclass c, jstring config, jstring peers, jint timeout) {
    if (config == NULL || timeout < 0) return 0;
    Session *s = calloc(1, sizeof(Session));
    s->id = next_id++;
    s->config = copy(env, config);
    s->peers = copy(env, peers);
    return (jlong) (intptr_t) s;
}

JNIEXPORT jlong JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeSwitch(JNIEnv *env, jclass c, jlong handle, jstring config, jint timeout) {
    Session *s = get(handle);
    if (s == NULL || config == NULL || timeout < 0) return 0;
    free(s->pending);
    s->pending = copy(env, config);
    return handle;
}

JNIEXPORT jboolean JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeCommitSwitch(JNIEnv *env, jclass c, jlong handle) {
    Session *s = get(handle);
    if (s == NULL || s->pending == NULL) return JNI_FALSE;
    free(s->config);
    s->config = s->pending;
    s->pending = NULL;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeAbortSwitch(JNIEnv *env, jclass c, jlong handle) {
    Session *s = get(handle);
    if (s == NULL || s->pending == NULL) return JNI_FALSE;
    free(s->pending);
    s->pending = NULL;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeUpdatePeers(JNIEnv *env, jclass c, jlong handle, jstring peers) {
    Session *s = get(handle);
    if (s == NULL || peers == NULL) return JNI_FALSE;
    free(s->peers);
    s->peers = copy(env, peers);
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeRenewLease(JNIEnv *env, jclass c, jlong handle, jstring base) {
    Session *s = get(handle);
    if (s == NULL || base == NULL) return -1;
    free(s->base_url);
    s->base_url = copy(env, base);
    if (s->base_url[0] == '\0') return -1;
    return ++s->leases;
}

JNIEXPORT jstring JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativePlaybackUrl(JNIEnv *env, jclass c, jlong handle) {
    Session *s = get(handle);
    if (s == NULL) return NULL;
    char buf[64];
    snprintf(buf, sizeof buf, "http://localhost/vstc/%ld/index.m3u8", s->id);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeHealth(JNIEnv *env, jclass c, jlong handle) {
    Session *s = get(handle);
    if (s == NULL) return (*env)->NewStringUTF(env, "{\"ok\":false}");
    char buf[160];
    snprintf(buf, sizeof buf, "{\"ok\":true,\"session\":%ld,\"leases\":%d,\"switching\":%s,\"peers\":%zu}",
             s->id, s->leases, s->pending ? "true" : "false", s->peers ? strlen(s->peers) : 0);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT void JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeStop(JNIEnv *env, jclass c, jlong handle) {
    Session *s = get(handle);
    if (s == NULL) return;
    free(s->config);
    free(s->pending);
    free(s->peers);
    free(s->base_url);
    free(s);
}

JNIEXPORT jstring JNICALL Java_com_tornerix_android_tv_vstc_NativeVstc_nativeVersion(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "hsjtv-standin 1.0");
}
