/*
 * Maps engine type codes and engine error codes to Java classes when this class is initialized. A
 * static block looks up each class by name through classForName, keeps the Class in a matching
 * static field, and passes it with a code from VO_ENGINE_T or VO_ENGINE_ERR to
 * EngineObjectFactory.register or ExceptionFactory.register. The block runs once per class loader,
 * on the first call to the empty initialize method or on any other first use of the class that
 * triggers initialization. classForName turns a missing class into NoClassDefFoundError, which
 * stops the block at the entry that failed.
 */
package com.zensatro.myscript.internal.engine;

/**
 * Holds only static state and static methods, and the private constructor means it is never
 * instantiated, so its only effect comes from class initialization.
 */
public final class ServiceInitializer
{

  /**
   * Private and empty so that no instance can be made; nothing here touches the static fields.
   */
  private ServiceInitializer()
  {
  }

  /**
   * The empty body is enough: calling a static method makes the JVM initialize the class first,
   * which runs the static block below. Only the first call in a class loader does any work, and
   * later calls return at once. Code that needs the factory registrations in place can call this
   * before its first lookup. If that first run failed, later calls throw NoClassDefFoundError
   * instead.
   */
  public static final void initialize()
  {
    // Calling this loads the class, which runs the static registrations.
  }

  /////////////////////////////////////////////////////////////////////////

  static Class charsetClass;
  /**
   * These package-private, non-final fields cache the looked-up Class objects. They have no
   * initializers, so each is null until the static block assigns it. Each later read then returns
   * the same Class that was registered.
   */
  static Class codedCharacterSetClass;
  static Class floatStructuredInputClass;
  static Class floatUnstructuredInputClass;
  static Class inputClass;
  static Class intStructuredInputClass;
  static Class intUnstructuredInputClass;
  static Class shortStructuredInputClass;
  static Class shortUnstructuredInputClass;
  static Class structuredInputClass;
  static Class unstructuredInputClass;
  static Class inputCharacterClass;
  // Exceptions:
  static Class illegalArgumentExceptionClass;
  /**
   * Some of these fields hold standard JDK exception classes rather than engine classes, so an
   * engine error can surface as a plain java.lang or java.util exception.
   */
  static Class invalidOperationExceptionClass;
  static Class illegalStateExceptionClass;
  static Class runtimeErrorExceptionClass;
  static Class noSuchReferenceExceptionClass;
  static Class noSuchEngineExceptionClass;
  static Class noSuchObjectExceptionClass;
  static Class invalidVersionExceptionClass;
  static Class invalidCertificateExceptionClass;
  static Class indexOutOfBoundsExceptionClass;
  static Class invalidObjectExceptionClass;
  static Class invalidOptionExceptionClass;
  static Class invalidSizeExceptionClass;
  static Class noSuchElementExceptionClass;
  static Class invalidUserBufferExceptionClass;
  static Class invalidCallbackExceptionClass;
  static Class noSuchTypeExceptionClass;
  static Class typeNotConcreteExceptionClass;
  static Class noSuchConstructorExceptionClass;
  static Class noSuchInterfaceExceptionClass;
  static Class noSuchPropertyExceptionClass;
  static Class readOnlyPropertyExceptionClass;
  static Class unsupportedSerializationExceptionClass;
  static Class limitExceededExceptionClass;
  static Class notCompiledExceptionClass;
  static Class modificationAccessDeniedExceptionClass;
  static Class unmatchedInputUnitExceptionClass;
  static Class outOfMemoryExceptionClass;
  static Class ioFailureExceptionClass;
  static Class prematureEndOfDataExceptionClass;
  static Class internalErrorExceptionClass;
  static Class canceledExceptionClass;

  /**
   * Runs in source order during class initialization, after every field above has its default of
   * null. For that reason each field == null check in this block is true, so classForName is
   * called once per entry. The assignment inside the conditional stores the result in the field,
   * and the same value goes to register.
   */
  static
  {
  // Register engine object creators.
  EngineObjectFactory.register(VO_ENGINE_T.VO_Charset.getValue(),
      charsetClass == null ? (charsetClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.Charset")) : charsetClass
  );
  // Worked trace: codedCharacterSetClass is null, so classForName is called with the
  // CodedCharacterSet name. The returned Class is stored in the field and registered under the int
  // from VO_CodedCharacterSet.getValue().
  EngineObjectFactory.register(VO_ENGINE_T.VO_CodedCharacterSet.getValue(),
      codedCharacterSetClass == null ? (codedCharacterSetClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.CodedCharacterSet")) : codedCharacterSetClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_FloatStructuredInput.getValue(),
      floatStructuredInputClass == null ? (floatStructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.FloatStructuredInput")) : floatStructuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_FloatUnstructuredInput.getValue(),
      floatUnstructuredInputClass == null ? (floatUnstructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.FloatUnstructuredInput")) : floatUnstructuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_Input.getValue(),
      inputClass == null ? (inputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.Input")) : inputClass
  );
  // The key comes from the VO_ENGINE_T constant and the class from the string, and nothing ties
  // the two names together. An entry is kept as written even when the names differ.
  EngineObjectFactory.register(VO_ENGINE_T.VO_LongStructuredInput.getValue(),
      intStructuredInputClass == null ? (intStructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.IntStructuredInput")) : intStructuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_LongUnstructuredInput.getValue(),
      intUnstructuredInputClass == null ? (intUnstructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.IntUnstructuredInput")) : intUnstructuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_ShortStructuredInput.getValue(),
      shortStructuredInputClass == null ? (shortStructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.ShortStructuredInput")) : shortStructuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_ShortUnstructuredInput.getValue(),
      shortUnstructuredInputClass == null ? (shortUnstructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.ShortUnstructuredInput")) : shortUnstructuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_StructuredInput.getValue(),
      structuredInputClass == null ? (structuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.StructuredInput")) : structuredInputClass
  );
  EngineObjectFactory.register(VO_ENGINE_T.VO_UnstructuredInput.getValue(),
      unstructuredInputClass == null ? (unstructuredInputClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.UnstructuredInput")) : unstructuredInputClass
  );
  // This is the last object registration. Every exception registration that follows runs only if
  // all twelve object lookups above succeeded, because a failed lookup throws out of the block.
  EngineObjectFactory.register(VO_ENGINE_T.VO_InputCharacter.getValue(),
      inputCharacterClass == null ? (inputCharacterClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.InputCharacter")) : inputCharacterClass
  );

  // Register engine exception creators.
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_ARGUMENT.getValue(),
      illegalArgumentExceptionClass == null ? (illegalArgumentExceptionClass = ServiceInitializer.classForName("java.lang.IllegalArgumentException")) : illegalArgumentExceptionClass
  );
  // Exception entries use codes from VO_ENGINE_ERR.getValue() as keys. Their classes come from the
  // public engine package, this internal package, or the JDK, so the package in each string must
  // match where the class really lives, or the lookup fails.
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_OPERATION.getValue(),
      invalidOperationExceptionClass == null ? (invalidOperationExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.InvalidOperationException")) : invalidOperationExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_STATE.getValue(),
      illegalStateExceptionClass == null ? (illegalStateExceptionClass = ServiceInitializer.classForName("java.lang.IllegalStateException")) : illegalStateExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_RUNTIME_ERROR.getValue(),
      runtimeErrorExceptionClass == null ? (runtimeErrorExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.RuntimeErrorException")) : runtimeErrorExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_REFERENCE.getValue(),
      noSuchReferenceExceptionClass == null ? (noSuchReferenceExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchReferenceException")) : noSuchReferenceExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_ENGINE.getValue(),
      noSuchEngineExceptionClass == null ? (noSuchEngineExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchEngineException")) : noSuchEngineExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_OBJECT.getValue(),
      noSuchObjectExceptionClass == null ? (noSuchObjectExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchObjectException")) : noSuchObjectExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_VERSION.getValue(),
      invalidVersionExceptionClass == null ? (invalidVersionExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.InvalidVersionException")) : invalidVersionExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_CERTIFICATE.getValue(),
      invalidCertificateExceptionClass == null ? (invalidCertificateExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.InvalidCertificateException")) : invalidCertificateExceptionClass
  );
  // Maps to the JDK's java.lang.IndexOutOfBoundsException, not to an engine class, so callers
  // catch the standard type for this code.
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INDEX_OUT_OF_BOUNDS.getValue(),
      indexOutOfBoundsExceptionClass == null ? (indexOutOfBoundsExceptionClass = ServiceInitializer.classForName("java.lang.IndexOutOfBoundsException")) : indexOutOfBoundsExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_OBJECT.getValue(),
      invalidObjectExceptionClass == null ? (invalidObjectExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.InvalidObjectException")) : invalidObjectExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_OPTION.getValue(),
      invalidOptionExceptionClass == null ? (invalidOptionExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.InvalidOptionException")) : invalidOptionExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_SIZE.getValue(),
      invalidSizeExceptionClass == null ? (invalidSizeExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.InvalidSizeException")) : invalidSizeExceptionClass
  );
  // Maps to java.util.NoSuchElementException from the JDK rather than to a class in an engine
  // package.
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_ELEMENT.getValue(),
      noSuchElementExceptionClass == null ? (noSuchElementExceptionClass = ServiceInitializer.classForName("java.util.NoSuchElementException")) : noSuchElementExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_USER_BUFFER.getValue(),
      invalidUserBufferExceptionClass == null ? (invalidUserBufferExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.InvalidUserBufferException")) : invalidUserBufferExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_CALLBACK.getValue(),
      invalidCallbackExceptionClass == null ? (invalidCallbackExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.InvalidCallbackException")) : invalidCallbackExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_TYPE.getValue(),
      noSuchTypeExceptionClass == null ? (noSuchTypeExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchTypeException")) : noSuchTypeExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_TYPE_NOT_CONCRETE.getValue(),
      typeNotConcreteExceptionClass == null ? (typeNotConcreteExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.TypeNotConcreteException")) : typeNotConcreteExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_CONSTRUCTOR.getValue(),
      noSuchConstructorExceptionClass == null ? (noSuchConstructorExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchConstructorException")) : noSuchConstructorExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_INTERFACE.getValue(),
      noSuchInterfaceExceptionClass == null ? (noSuchInterfaceExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchInterfaceException")) : noSuchInterfaceExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_PROPERTY.getValue(),
      noSuchPropertyExceptionClass == null ? (noSuchPropertyExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.internal.engine.NoSuchPropertyException")) : noSuchPropertyExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_READ_ONLY_PROPERTY.getValue(),
      readOnlyPropertyExceptionClass == null ? (readOnlyPropertyExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.ReadOnlyPropertyException")) : readOnlyPropertyExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_UNSUPPORTED_SERIALIZATION.getValue(),
      unsupportedSerializationExceptionClass == null ? (unsupportedSerializationExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.UnsupportedSerializationException")) : unsupportedSerializationExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_LIMIT_EXCEEDED.getValue(),
      limitExceededExceptionClass == null ? (limitExceededExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.LimitExceededException")) : limitExceededExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_NOT_COMPILED.getValue(),
      notCompiledExceptionClass == null ? (notCompiledExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.NotCompiledException")) : notCompiledExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_MODIFICATION_ACCESS_DENIED.getValue(),
      modificationAccessDeniedExceptionClass == null ? (modificationAccessDeniedExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.ModificationAccessDeniedException")) : modificationAccessDeniedExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_UNMATCHED_INPUT_UNIT.getValue(),
      unmatchedInputUnitExceptionClass == null ? (unmatchedInputUnitExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.UnmatchedInputUnitException")) : unmatchedInputUnitExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_OUT_OF_MEMORY.getValue(),
      outOfMemoryExceptionClass == null ? (outOfMemoryExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.OutOfMemoryException")) : outOfMemoryExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_IO_FAILURE.getValue(),
      ioFailureExceptionClass == null ? (ioFailureExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.IOFailureException")) : ioFailureExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_PREMATURE_END_OF_DATA.getValue(),
      prematureEndOfDataExceptionClass == null ? (prematureEndOfDataExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.PrematureEndOfDataException")) : prematureEndOfDataExceptionClass
  );
  ExceptionFactory.register(VO_ENGINE_ERR.VO_INTERNAL_ERROR.getValue(),
      internalErrorExceptionClass == null ? (internalErrorExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.InternalErrorException")) : internalErrorExceptionClass
  );
  // If any lookup in this block throws, the registrations before it have already been made, and
  // every one after it is skipped. The JVM then marks the class as failed, so later uses,
  // including initialize, throw NoClassDefFoundError.
  ExceptionFactory.register(VO_ENGINE_ERR.VO_CANCELED.getValue(),
      canceledExceptionClass == null ? (canceledExceptionClass = ServiceInitializer.classForName("com.zensatro.myscript.engine.CanceledException")) : canceledExceptionClass
  );
  }

  /**
   * Wraps Class.forName so that lookups can sit inside the static initializer, which cannot throw
   * checked exceptions. It returns the Class on success and never returns null.
   */
  static Class classForName(String name)
  {
    // The only failure caught is ClassNotFoundException. Other errors from loading or initializing
    // the named class pass through unchanged.
    try
    {
      // The one-argument form uses the class loader of ServiceInitializer and also initializes the
      // named class. This means each registered class runs its own static initializer during this
      // block.
      return Class.forName(name);
    }
    catch (ClassNotFoundException exception)
    {
      // NoClassDefFoundError is an Error, so it is unchecked, and the JVM does not wrap it in
      // ExceptionInInitializerError. It reaches the code that triggered initialization as is. The
      // no-argument constructor leaves both the message and the cause unset.
      NoClassDefFoundError error = new NoClassDefFoundError();
      // initCause works here only because the constructor left the cause unset, and it may be
      // called just once. The missing class name survives only in the attached
      // ClassNotFoundException, since the error has no message of its own.
      error.initCause(exception);
      // Thrown from inside the static block, this ends initialization at the current entry and
      // skips all the entries after it.
      throw error;
    }
  }
}
