/*
 * Binds the shape type codes and shape error codes to the Java classes that implement them, so the
 * engine's object and exception factories can map a code to a class. All the work happens in the
 * static initializer, which runs once, when ServiceInitializer is first initialized. initialize()
 * has an empty body, and calling it is enough to trigger that initialization. Each class is
 * resolved by name through loadClass and cached in a static field before it is registered. A class
 * that cannot be found ends the whole initialization with a NoClassDefFoundError.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.ExceptionFactory;

public final class ServiceInitializer
{
	/**
	 * Each field caches the Class registered for one code below. They start as null and are
	 * assigned in the static initializer.
	 */
	static Class          shapeModelClass                       ;
	static Class          shapeKnowledgeClass                   ;
	static Class          shapeRecognizerClass                  ;
	static Class          shapeBeautifierClass                  ;
	static Class          shapeDocumentClass                    ;
	static Class          shapePrimitiveClass                   ;
	static Class          shapeLineClass                        ;
	static Class          shapeDecoratedLineClass               ;
	static Class          shapeEllipticArcClass                 ;
	static Class          shapeDecoratedEllipticArcClass        ;
	static Class          shapeSegmentClass                     ;
	static Class          shapeCandidateClass                   ;
	static Class          shapeRecognizedClass                  ;
	static Class          shapeScratchOutClass                  ;
	static Class          shapeErasedClass                      ;
	static Class          shapeRejectedClass                    ;
	static Class          missingShapeKnowledgeExceptionClass   ;
	static Class          unmatchedShapeSegmentExceptionClass   ;

	/**
	 * Reading VO_SHAPE_T and VO_SHAPE_ERR here initializes those enum classes, so their getValue()
	 * codes exist before registration. Registration follows the listed order: sixteen object
	 * types, then two exception types.
	 */
	static
	{
                   // Every line follows the same pattern. If the cache field is null, loadClass
                   // resolves the name and the result is stored in the field. The value of that
                   // assignment is what gets registered, so the field and the factory entry refer
                   // to the same Class.
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeModel.getValue()                       ,(shapeModelClass                       = shapeModelClass                       == null ? loadClass("com.zensatro.myscript.shape.ShapeModel")                       : shapeModelClass                       ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeKnowledge.getValue()                   ,(shapeKnowledgeClass                   = shapeKnowledgeClass                   == null ? loadClass("com.zensatro.myscript.shape.ShapeKnowledge")                   : shapeKnowledgeClass                   ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeRecognizer.getValue()                  ,(shapeRecognizerClass                  = shapeRecognizerClass                  == null ? loadClass("com.zensatro.myscript.shape.ShapeRecognizer")                  : shapeRecognizerClass                  ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeBeautifier.getValue()                  ,(shapeBeautifierClass                  = shapeBeautifierClass                  == null ? loadClass("com.zensatro.myscript.shape.ShapeBeautifier")                  : shapeBeautifierClass                  ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeDocument.getValue()                    ,(shapeDocumentClass                    = shapeDocumentClass                    == null ? loadClass("com.zensatro.myscript.shape.ShapeDocument")                    : shapeDocumentClass                    ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapePrimitive.getValue()                   ,(shapePrimitiveClass                   = shapePrimitiveClass                   == null ? loadClass("com.zensatro.myscript.shape.ShapePrimitive")                   : shapePrimitiveClass                   ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeLine.getValue()                        ,(shapeLineClass                        = shapeLineClass                        == null ? loadClass("com.zensatro.myscript.shape.ShapeLine")                        : shapeLineClass                        ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeDecoratedLine.getValue()               ,(shapeDecoratedLineClass               = shapeDecoratedLineClass               == null ? loadClass("com.zensatro.myscript.shape.ShapeDecoratedLine")               : shapeDecoratedLineClass               ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeEllipticArc.getValue()                 ,(shapeEllipticArcClass                 = shapeEllipticArcClass                 == null ? loadClass("com.zensatro.myscript.shape.ShapeEllipticArc")                 : shapeEllipticArcClass                 ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeDecoratedEllipticArc.getValue()        ,(shapeDecoratedEllipticArcClass        = shapeDecoratedEllipticArcClass        == null ? loadClass("com.zensatro.myscript.shape.ShapeDecoratedEllipticArc")        : shapeDecoratedEllipticArcClass        ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeSegment.getValue()                     ,(shapeSegmentClass                     = shapeSegmentClass                     == null ? loadClass("com.zensatro.myscript.shape.ShapeSegment")                     : shapeSegmentClass                     ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeCandidate.getValue()                   ,(shapeCandidateClass                   = shapeCandidateClass                   == null ? loadClass("com.zensatro.myscript.shape.ShapeCandidate")                   : shapeCandidateClass                   ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeRecognized.getValue()                  ,(shapeRecognizedClass                  = shapeRecognizedClass                  == null ? loadClass("com.zensatro.myscript.shape.ShapeRecognized")                  : shapeRecognizedClass                  ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeScratchOut.getValue()                  ,(shapeScratchOutClass                  = shapeScratchOutClass                  == null ? loadClass("com.zensatro.myscript.shape.ShapeScratchOut")                  : shapeScratchOutClass                  ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeErased.getValue()                      ,(shapeErasedClass                      = shapeErasedClass                      == null ? loadClass("com.zensatro.myscript.shape.ShapeErased")                      : shapeErasedClass                      ));
                   EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeRejected.getValue()                    ,(shapeRejectedClass                    = shapeRejectedClass                    == null ? loadClass("com.zensatro.myscript.shape.ShapeRejected")                    : shapeRejectedClass                    ));
                  // Exception classes go to ExceptionFactory instead, keyed by shape error codes
                  // rather than shape type codes.
                  ExceptionFactory.register(VO_SHAPE_ERR.VO_MISSING_SHAPE_KNOWLEDGE.getValue()            ,(missingShapeKnowledgeExceptionClass   = missingShapeKnowledgeExceptionClass   == null ? loadClass("com.zensatro.myscript.shape.MissingShapeKnowledgeException")   : missingShapeKnowledgeExceptionClass   ));
                  ExceptionFactory.register(VO_SHAPE_ERR.VO_UNMATCHED_SHAPE_SEGMENT.getValue()            ,(unmatchedShapeSegmentExceptionClass   = unmatchedShapeSegmentExceptionClass   == null ? loadClass("com.zensatro.myscript.shape.UnmatchedShapeSegmentException")   : unmatchedShapeSegmentExceptionClass   ));
	}

	/**
	 * Invoking any static method forces the static block above to run if it has not run yet.
	 * Callers use this to make sure the registrations are in place, and later calls do nothing.
	 */
	public final static void initialize()
	{
		// nothing to do here
	}

	/**
	 * Private and empty, so the class is never instantiated and offers only static members.
	 */
	private ServiceInitializer()
	{
		// nothing to do here
	}

	/**
	 * Class.forName resolves the binary name with the class loader of ServiceInitializer and also
	 * initializes the loaded class.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(final ClassNotFoundException e)
		{
			// A static initializer cannot throw the checked ClassNotFoundException, so it is
			// rethrown as an unchecked NoClassDefFoundError with the original as its cause. The
			// cast is needed because initCause returns Throwable. Being an Error, it leaves the
			// static block unwrapped, and later uses of ServiceInitializer fail too.
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}

	}
}
