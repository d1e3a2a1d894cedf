/*
 * Plain stand-in for the native Win7InputAdapter library (the Windows 7 WM_PEN / WM_TOUCH adapter
 * used by de.dfki.touchandwrite.win7.Win7Input). There is no Windows pen or touch device here:
 * registering and deregistering a window always succeed (answer 1) and no input is produced.
 * Real input would reach Java through Win7Input.pencallback and Win7Input.mtcallback.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_de_dfki_touchandwrite_win7_Win7Input_registerListener(JNIEnv *env, jclass cls,
		jstring title, jboolean penInput, jboolean touchInput)
{
	return 1;
}

JNIEXPORT jint JNICALL Java_de_dfki_touchandwrite_win7_Win7Input_deregisterListener(JNIEnv *env, jclass cls)
{
	return 1;
}
