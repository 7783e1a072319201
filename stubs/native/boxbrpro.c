/* Stand-in for boxbrpro, the lost protector's runtime: exports the three app.loader.pro
 * functions and registers nothing, since the methods they registered are Java now. */
#include <jni.h>

JNIEXPORT void JNICALL Java_app_loader_pro_classes2Init0(JNIEnv *env, jclass cls, jint type) {}
JNIEXPORT void JNICALL Java_app_loader_pro_classes3Init0(JNIEnv *env, jclass cls, jint type) {}
JNIEXPORT void JNICALL Java_app_loader_pro_classesInit0(JNIEnv *env, jclass cls, jint type) {}
