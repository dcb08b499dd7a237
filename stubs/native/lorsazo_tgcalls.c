/* Stand-in for liblorsazo_tgcalls.so, the VoIP engine, which is not rebuilt: no audio or network.
 * It keeps calls by handle; the far end is the call itself, so signaling data comes back through the
 * listener, the kept mute flag as the peer's media state and the kept network type as signal bars.
 * Callbacks run on the calling thread. */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

#define MAX_CALLS 64

typedef struct {
    jobject listener; /* global ref; NULL = free slot */
    jboolean stopped;
    jboolean muted;
    jint network_type;
} call_t;

static call_t calls[MAX_CALLS + 1]; /* the handle is the index; 0 means none */
static char last_error[128];

static call_t *find(jlong handle) {
    return handle > 0 && handle <= MAX_CALLS && calls[handle].listener ? &calls[handle] : NULL;
}

static void notify(JNIEnv *env, call_t *c, const char *name, const char *sig, ...) {
    va_list args;
    jclass cls = (*env)->GetObjectClass(env, c->listener);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    va_start(args, sig);
    if (m) (*env)->CallVoidMethodV(env, c->listener, m, args);
    va_end(args);
    (*env)->DeleteLocalRef(env, cls);
}

JNIEXPORT void JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeInit(JNIEnv *env, jclass cls, jobject context) {}

JNIEXPORT jlong JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeStart(JNIEnv *env, jclass cls, jstring key,
        jbyteArray model, jboolean outgoing, jobject listener) {
    if ((*env)->GetArrayLength(env, model) == 0) {
        strcpy(last_error, "empty encryption key");
        return 0;
    }
    for (jlong h = 1; h <= MAX_CALLS; h++) {
        if (calls[h].listener) continue;
        calls[h] = (call_t) {(*env)->NewGlobalRef(env, listener), JNI_FALSE, JNI_FALSE, 0};
        last_error[0] = 0;
        /* 1: waiting for the other side's signaling */
        notify(env, &calls[h], "onState", "(I)V", (jint) 1);
        return h;
    }
    strcpy(last_error, "too many calls");
    return 0;
}

JNIEXPORT void JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeReceiveSignaling(JNIEnv *env, jclass cls,
        jlong handle, jbyteArray data) {
    call_t *c = find(handle);
    if (!c || c->stopped) return;
    notify(env, c, "onSignalingData", "([B)V", data);
    /* 3: connected, once signaling went through */
    notify(env, c, "onState", "(I)V", (jint) 3);
}

JNIEXPORT void JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeSetMuted(JNIEnv *env, jclass cls, jlong handle,
        jboolean mute) {
    call_t *c = find(handle);
    if (!c || c->stopped) return;
    c->muted = mute;
    notify(env, c, "onRemoteMediaState", "(II)V", (jint) (mute ? 0 : 1), (jint) 0);
}

JNIEXPORT void JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeSetNetworkType(JNIEnv *env, jclass cls,
        jlong handle, jint type) {
    call_t *c = find(handle);
    if (!c || c->stopped) return;
    c->network_type = type;
    notify(env, c, "onSignalBars", "(I)V", (jint) (type == 0 ? 0 : 4));
}

JNIEXPORT void JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeStop(JNIEnv *env, jclass cls, jlong handle) {
    call_t *c = find(handle);
    if (!c || c->stopped) return;
    c->stopped = JNI_TRUE;
    jstring reason = (*env)->NewStringUTF(env, "hangup");
    notify(env, c, "onStopped", "(Ljava/lang/String;)V", reason);
    (*env)->DeleteLocalRef(env, reason);
}

JNIEXPORT void JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeRelease(JNIEnv *env, jclass cls, jlong handle) {
    call_t *c = find(handle);
    if (!c) return;
    (*env)->DeleteGlobalRef(env, c->listener);
    c->listener = NULL;
}

JNIEXPORT jint JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeMaxLayer(JNIEnv *env, jclass cls) {
    return 1;
}

JNIEXPORT jobjectArray JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeVersions(JNIEnv *env, jclass cls) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jobjectArray versions = (*env)->NewObjectArray(env, 1, string, NULL);
    (*env)->SetObjectArrayElement(env, versions, 0, (*env)->NewStringUTF(env, "stand-in"));
    return versions;
}

JNIEXPORT jstring JNICALL Java_com_lorsazo_tgcalls_TgCallsNative_nativeLastError(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, last_error);
}
