/*
 * Plain stand-in for the native recognition engine that
 * com.zensatro.myscript.internal.engine.Library loads (default name "MyScriptEngine").
 * It refuses every certificate: voCreateEngine never creates an engine, it records the error
 * VO_INVALID_CERTIFICATE, which voGetError hands back (and clears), so Engine.create throws
 * InvalidCertificateException. No licence or certificate is accepted, ever.
 * Only the functions that Engine.create reaches are exported.
 */
#include <jni.h>

#define VO_INVALID_CERTIFICATE 0x01020001

static jint lastError = 0;

JNIEXPORT jint JNICALL Java_com_zensatro_myscript_internal_engine_Library_voSizeOf(JNIEnv *env, jclass cls,
		jint pointeeType)
{
	return (jint) sizeof(void *);
}

JNIEXPORT jlong JNICALL Java_com_zensatro_myscript_internal_engine_Library_voCreateEngine(JNIEnv *env, jclass cls,
		jint version, jbyteArray certificate, jlong options)
{
	lastError = VO_INVALID_CERTIFICATE;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_zensatro_myscript_internal_engine_Library_voGetError(JNIEnv *env, jclass cls,
		jlong engine)
{
	jint error = lastError;
	lastError = 0;
	return error;
}
