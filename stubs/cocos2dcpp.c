/*
 * Stand-in for the game's native library libcocos2dcpp.so (stubs/, see README): the cocos2d-x
 * engine and the game's C++ code are not rebuilt. What the Java side hands to native code is
 * reported through android.util.Log under the tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *message)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info,
		(*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_elvario_junglerunner_mm_JungleRunner_callBack(JNIEnv *env, jclass cls, jint payResult)
{
	char message[32];
	snprintf(message, sizeof message, "callBack %d", (int) payResult);
	report(env, message);
}

JNIEXPORT void JNICALL Java_com_elvario_junglerunner_mm_JungleRunner_handleOnWindowFocusChanged(JNIEnv *env, jclass cls, jboolean hasFocus)
{
	report(env, hasFocus ? "handleOnWindowFocusChanged true" : "handleOnWindowFocusChanged false");
}
