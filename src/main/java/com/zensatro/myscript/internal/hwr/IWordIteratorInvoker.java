package com.zensatro.myscript.internal.hwr;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.internal.engine.IIteratorInvoker;
import com.zensatro.myscript.internal.engine.Int8;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.voString;

import java.io.UnsupportedEncodingException;

/**
 * Java-side invoker for the native word iterator interface; each call resolves the interface on
 * the target's engine and runs a two-pass size-then-fill exchange.
 */
public final class IWordIteratorInvoker extends IIteratorInvoker
{

  /**
   * Returns the current word decoded from the engine's bytes as UTF-8; a null target throws before
   * any native call.
   */
  public final String get( final EngineObject target )
    throws NullPointerException, IllegalStateException, InvalidOperationException
  {
    //
    // Check arguments.
    //

    if ( target == null )
      throw new NullPointerException( "invalid target: null is not allowed" );

    //
    // Retrieve the engine and target native references.
    //

    final long engine = target.getEngine().getNativeReference();
    // Both references are read before any native call, so a target that no longer has a valid
    // reference fails here rather than mid-exchange.
    final long iTarget = target.getNativeReference();

    //
    // Prepare the common elements for each interface function call.
    //

    // Retrieve the interface pointer.
    final long interfacePointer = Library.getInterface( engine, iTarget, IFACE );

    // Create a new parameter list.
    final GetParameters parameters = new GetParameters();

    // Set engine {in} parameter.
    parameters.engine.set( engine );

    // Set target {in} parameter.
    parameters.target.set( iTarget );

    //
    // Get the string length.
    //

    // Create a new voString.
    final voString string = new voString();

    // Set byteCount {inout} field.
    string.byteCount.set( 0 );

    // Set string {inout} parameter.
    parameters.string.set( string );

    // Call the interface function.
    if ( !Library.invokeBooleanInterfaceFunction( engine, interfacePointer, GET, parameters ) )
      Library.getError( engine );

    //
    // Get string {inout} field content.
    //

    // Create a new Int8 array.
    final Int8[] bytes = Int8.newArray( (int) string.byteCount.get() );

    // Set bytes {inout} field.
    string.bytes.set( bytes[ 0 ] );

    // Call the interface function.
    if ( !Library.invokeBooleanInterfaceFunction( engine, interfacePointer, GET, parameters ) )
      Library.getError( engine );

    //
    // Return get String.
    //

    try
    {
      // The bytes from the second call are decoded as UTF-8, so this overload assumes the engine
      // fills them in that encoding when no charset is passed.
      return new String( Int8.toByteArray( bytes ), "UTF-8" );
    }
    catch ( final UnsupportedEncodingException ex )
    {
      // Every Java platform must support UTF-8, so this branch cannot be reached in practice.
      throw new AssertionError( "i hate Java checked exceptions !" );
    }
  }

  /**
   * Returns the raw bytes of the current word in the given charset without decoding them; a null
   * target or charset throws before any native call.
   */
  public final byte[] get( final EngineObject target, final Charset charset )
    throws NullPointerException, IllegalStateException, InvalidObjectException, InvalidOperationException
  {
    //
    // Check arguments.
    //

    if ( target == null )
      throw new NullPointerException( "invalid target: null is not allowed" );

    // The charset is checked separately because its native reference is passed straight to the
    // engine.
    if ( charset == null )
      throw new NullPointerException( "invalid charset: null is not allowed" );

    // Target and charset must belong to the same engine, since only the target's engine reference
    // is used for both calls.
    Library.checkEngine( target, charset );

    //
    // Retrieve the engine and target native references.
    //

    final long engine = target.getEngine().getNativeReference();
    final long iTarget = target.getNativeReference();
    // With this parameter set, the engine encodes the word in this charset instead of the default
    // used by the one-argument overload.
    final long iCharset = charset.getNativeReference();

    //
    // Prepare the common elements for each interface function call.
    //

    // Retrieve the interface pointer.
    final long interfacePointer = Library.getInterface( engine, iTarget, IFACE );

    // Create a new parameter list.
    final GetParameters parameters = new GetParameters();

    // Set engine {in} parameter.
    parameters.engine.set( engine );

    // Set target {in} parameter.
    parameters.target.set( iTarget );

    // Set charset {in} parameter.
    parameters.charset.set( iCharset );

    //
    // Get the string length.
    //

    // Create a new voString.
    final voString string = new voString();

    // Set byteCount {inout} field.
    string.byteCount.set( 0 );

    // Set string {inout} parameter.
    parameters.string.set( string );

    // Call the interface function.
    if ( !Library.invokeBooleanInterfaceFunction( engine, interfacePointer, GET, parameters ) )
      Library.getError( engine );

    //
    // Get string {inout} field content.
    //

    // Create a new Int8 array.
    final Int8[] bytes = Int8.newArray( (int) string.byteCount.get() );

    // Set bytes {inout} field.
    string.bytes.set( bytes[ 0 ] );

    // Call the interface function.
    if ( !Library.invokeBooleanInterfaceFunction( engine, interfacePointer, GET, parameters ) )
      Library.getError( engine );

    //
    // Return get byte array.
    //

    return Int8.toByteArray( bytes );
  }

  /**
   * Field declaration order is the layout of the native argument block: engine, target, charset,
   * string. Reordering or inserting fields changes what the engine reads. The one-argument get
   * leaves charset unset.
   */
  private static final class GetParameters extends ParameterList
  {

    final OpaquePointer engine = new OpaquePointer();
    final OpaquePointer target = new OpaquePointer();
    final OpaquePointer charset = new OpaquePointer();
    final Pointer string = new Pointer();
  }

  /**
   * Selects which native interface is looked up on the target; GET is the function slot called
   * within that interface.
   */
  private static final int IFACE = VO_HWR_I.VO_IWordIterator.getValue();
  private static final int GET = 2;
}
