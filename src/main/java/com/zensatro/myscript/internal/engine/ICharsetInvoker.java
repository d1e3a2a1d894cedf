/*
 * Wraps the native charset interface of an engine object. Each public method checks its arguments,
 * gets the engine and target native handles, looks up the interface by IFACE, fills a parameter
 * list and invokes one function by index. Getters share GetParameters and treat a returned -1 as
 * failure. Setters use SetParameters or AddMappingParameters and treat false as failure. In both
 * cases Library.getError is called with the engine handle. convert is the only method that calls
 * its native function twice: first to learn the output size, then to fill a buffer of that size.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.CharacterEncodingScheme;
import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.CodedCharacterSet;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;

/**
 * Holds no instance state, so one instance can serve any number of targets; every call builds its
 * own parameter list.
 */
public final class ICharsetInvoker {

  /**
   * Identifier of the charset interface, passed to Library.getInterface to get the interface
   * handle that the function indices below refer to.
   */
  private final static int IFACE = VO_ENGINE_I.VO_ICharset.getValue();

  /**
   * Function indices within that interface, each passed as the function argument of an invoke
   * call; the values skipped between them are not used by this class.
   */
  private final static int GET_CODED_CHARACTER_SET = 0;
  private final static int GET_CHARACTER_ENCODING_SCHEME = 1;
  private final static int GET_DEFAULT_CHARACTER = 2;
  private final static int ADD_MAPPING = 3;
  private final static int SET_CHARACTER_ENCODING_SCHEME = 6;
  private final static int SET_DEFAULT_CHARACTER = 7;
  private final static int CONVERT = 10;

  /**
   * @see ICharset#getCodedCharacterSet()
   */
  public final CodedCharacterSet getCodedCharacterSet(EngineObject target)
      throws NullPointerException, IllegalStateException, LimitExceededException,
      InvalidOperationException {
    // Check parameters
    if (target == null) {
      // A null target is rejected before any handle is read, because the engine is reached only
      // through the target.
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final Engine engine = target.getEngine();
    // The engine handle is also the first argument of every Library call below, including
    // Library.getError on failure.
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final GetParameters parameters = new GetParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Call interface
    final long codedCharacterSetReference = Library.invokeLongInterfaceFunction(engineReference,
        iface, GET_CODED_CHARACTER_SET, parameters);
    // -1 marks a native failure and sends the engine handle to Library.getError. Otherwise 0
    // yields null, and any other value is wrapped by EngineObjectFactory as an object of type
    // VO_CodedCharacterSet.
    if (codedCharacterSetReference == -1) {
      Library.getError(engineReference);
    }

    // Return result
    return codedCharacterSetReference == 0 ? null : (CodedCharacterSet) EngineObjectFactory.create(
        engine, VO_ENGINE_T.VO_CodedCharacterSet.getValue(), codedCharacterSetReference);
  }

  /**
   * @see ICharset#getCharacterEncodingScheme()
   */
  public final CharacterEncodingScheme getCharacterEncodingScheme(EngineObject target)
      throws NullPointerException, IllegalStateException, InvalidOperationException {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final Engine engine = target.getEngine();
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final GetParameters parameters = new GetParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Call interface
    final int characterEncodingSchemeValue = Library.invokeIntInterfaceFunction(engineReference,
        iface, GET_CHARACTER_ENCODING_SCHEME, parameters);
    // The native result is the numeric value of the scheme. After the -1 check it is turned back
    // into a CharacterEncodingScheme through TypeSafeEnum.valueOf, taking the first element of the
    // array that call returns.
    if (characterEncodingSchemeValue == -1) {
      Library.getError(engineReference);
    }

    // Return result
    return (CharacterEncodingScheme) TypeSafeEnum.valueOf(CharacterEncodingScheme.class,
        characterEncodingSchemeValue)[0];
  }

  /**
   * @see ICharset#getDefaultCharacter()
   */
  public final int getDefaultCharacter(EngineObject target) throws NullPointerException,
      IllegalStateException, InvalidOperationException {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final Engine engine = target.getEngine();
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final GetParameters parameters = new GetParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);

    // Call interface
    final int defaultCharacter = Library.invokeIntInterfaceFunction(engineReference, iface,
        GET_DEFAULT_CHARACTER, parameters);
    // Same convention as the other getters: -1 leads to Library.getError, and any other value is
    // returned as the default character itself.
    if (defaultCharacter == -1) {
      Library.getError(engineReference);
    }

    // Return result
    return defaultCharacter;
  }

  /**
   * @see ICharset#setCharacterEncodingScheme(CharacterEncodingScheme)
   */
  public final void setCharacterEncodingScheme(EngineObject target,
      CharacterEncodingScheme characterEncodingScheme) throws IllegalStateException,
      NullPointerException, InvalidOperationException {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Both arguments are checked before the interface lookup, so a null scheme never reaches
    // getValue below.
    if (characterEncodingScheme == null) {
      throw new NullPointerException("invalid character encoding scheme: null is not allowed");
    }

    // Get handles
    final Engine engine = target.getEngine();
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final SetParameters parameters = new SetParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);
    // The scheme crosses to native code as its int value in the Int32 slot, the inverse of the
    // TypeSafeEnum lookup in getCharacterEncodingScheme.
    parameters.value.set(characterEncodingScheme.getValue());

    // Call interface
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface,
        SET_CHARACTER_ENCODING_SCHEME, parameters)) {
      // Setters signal failure through a false boolean result rather than the -1 used by the
      // getters.
      Library.getError(engineReference);
    }

    // Return result: Nothing
  }

  /**
   * @see ICharset#setDefaultCharacter(int)
   */
  public final void setDefaultCharacter(EngineObject target, int defaultCharacter)
      throws NullPointerException, IllegalStateException, InvalidOperationException,
      IllegalArgumentException, ModificationAccessDeniedException {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final Engine engine = target.getEngine();
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final SetParameters parameters = new SetParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);
    // The character is passed through as given, with no range check on the Java side.
    parameters.value.set(defaultCharacter);

    // Call interface
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, SET_DEFAULT_CHARACTER,
        parameters)) {
      Library.getError(engineReference);
    }

    // Return result: Nothing
  }

  /**
   * @see ICharset#addMapping(int, int)
   */
  public final void addMapping(EngineObject target, int codePoint, int internalCharacter)
      throws NullPointerException, IllegalStateException, InvalidOperationException,
      IllegalArgumentException, ModificationAccessDeniedException {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    // Get handles
    final Engine engine = target.getEngine();
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final AddMappingParameters parameters = new AddMappingParameters();

    parameters.engine.set(engineReference);
    parameters.target.set(targetReference);
    // The two ints go into separate Int32 fields of AddMappingParameters, after the engine and
    // target handles, and neither is range-checked here.
    parameters.codePoint.set(codePoint);
    parameters.internalCharacter.set(internalCharacter);

    // Call interface
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, ADD_MAPPING, parameters)) {
      Library.getError(engineReference);
    }

    // Return result: Nothing
  }

  /**
   * @see ICharset#convert(com.zensatro.myscript.engine.Charset, byte[])
   */
  public final byte[] convert(EngineObject target, Charset inCharset, byte[] inString)
      throws IllegalStateException, NullPointerException, InvalidObjectException,
      InvalidOperationException {
    // Check parameters
    if (target == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }

    if (inCharset == null) {
      throw new NullPointerException("invalid charset: null is not allowed");
    }

    if (inString == null) {
      throw new NullPointerException("invalid string: null is not allowed");
    }

    // An empty input returns a one-byte array holding 0 without any native call and without
    // Library.checkEngine. The three null checks above still run first.
    if (inString.length == 0) {
      return new byte[] { 0 };
    }

    // Check engine
    Library.checkEngine(target, inCharset);

    // Get handles
    final Engine engine = target.getEngine();
    // Handles are read only after Library.checkEngine has been given both the target and
    // inCharset.
    final long engineReference = engine.getNativeReference();
    final long targetReference = target.getNativeReference();
    // inCharset is the source charset. The target's own handle is passed as outCharset, so the
    // target is the destination of the conversion.
    final long inCharsetReference = inCharset.getNativeReference();

    // Get interface
    final long iface = Library.getInterface(engineReference, targetReference, IFACE);

    // Prepare parameters
    final ConvertParameters parameters = new ConvertParameters();

    parameters.engine.set(engineReference);
    parameters.inCharset.set(inCharsetReference);

    // The input voString gets, as its bytes, the first element of the Int8 array built from
    // inString, and the input length as its byteCount; a 5-byte input gives byteCount 5.
    final voString in = new voString();
    in.bytes.set(Int8.newArray(inString)[0]);
    in.byteCount.set(inString.length);

    parameters.inString.set(in);
    parameters.outCharset.set(targetReference);

    // The output voString starts with byteCount 0 and no bytes set, which is the form the first,
    // sizing call is made with.
    final voString out = new voString();
    out.byteCount.set(0L);

    parameters.outString.set(out);

    // Call interface with a null array parameter
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, CONVERT, parameters)) {
      Library.getError(engineReference);
    }

    // Prepare output string
    final Int8[] outBytes = Int8.newArray((int) out.byteCount.get());
    // out.byteCount is read back after the first call as the output size. If it holds 12, a
    // 12-element Int8 array is created and its first element becomes the output buffer. The long
    // size is narrowed to int for the allocation.
    out.bytes.set(outBytes[0]);

    // Call interface with a non null array parameter
    if (!Library.invokeBooleanInterfaceFunction(engineReference, iface, CONVERT, parameters)) {
      // The second call reuses the same parameter list, now pointing at the allocated buffer; the
      // filled Int8 array is then turned into a byte[] by Int8.toByteArray.
      Library.getError(engineReference);
    }

    // Return result
    return Int8.toByteArray(outBytes);
  }

  /*
   * Parameter Lists
   */

  private final static class GetParameters extends ParameterList {

    /**
     * Shared by the three getters, which pass only the engine and target handles.
     */
    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();

    /**
     * Hide default constructor
     */
    private GetParameters() {
      // Nothing
    }
  }

  private final static class SetParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    /**
     * Carries the single int argument of both setters: either the scheme value or the default
     * character.
     */
    public final Int32 value = new Int32();

    /**
     * Hide default constructor
     */
    private SetParameters() {
      // Nothing
    }
  }

  private final static class AddMappingParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer target = new OpaquePointer();
    public final Int32 codePoint = new Int32();
    public final Int32 internalCharacter = new Int32();

    /**
     * Hide default constructor
     */
    private AddMappingParameters() {
      // Nothing
    }
  }

  private final static class ConvertParameters extends ParameterList {

    public final OpaquePointer engine = new OpaquePointer();
    public final OpaquePointer inCharset = new OpaquePointer();
    /**
     * Both strings are Pointer fields set to voString structures, while the engine and charset
     * handles are OpaquePointer fields.
     */
    public final Pointer inString = new Pointer();
    public final OpaquePointer outCharset = new OpaquePointer();
    public final Pointer outString = new Pointer();

    /**
     * Hide default constructor
     */
    private ConvertParameters() {
      // Nothing
    }
  }
}
