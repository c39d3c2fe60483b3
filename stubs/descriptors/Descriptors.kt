// Stand-in for kotlin-reflect's descriptor model (kotlin.reflect.jvm.internal.impl.descriptors), under the names that the
// R8-merged app.util.DebugLogger uses: only the members it reads. kotlin-reflect is not in the build; nothing in the app makes one.
package descriptors

import builtins.BuiltInTypes
import names.Name
import types.TypeConstructor
import types.TypeRef

/** Anything declared: a class, a function, a property, a parameter. */
interface Declaration {
    val name: Name
    val containingDeclaration: Declaration?
    val original: Declaration
}

interface ClassifierDecl : Declaration {
    val typeConstructor: TypeConstructor
}

interface ClassDecl : ClassifierDecl {
    val defaultType: TypeRef
    val builtIns: BuiltInTypes
    /** An inline (value) class. */
    val isInline: Boolean
    /** An inline class's one property and its type, else null. */
    val underlyingPropertyName: Name?
    val underlyingType: TypeRef?
}

/** A receiver or a value parameter: something with a type. */
interface ParameterDecl : Declaration {
    val type: TypeRef
}

interface CallableDecl : Declaration {
    val extensionReceiverParameter: ParameterDecl?
    val dispatchReceiverParameter: ParameterDecl?
    val valueParameters: List<ParameterDecl>
    val returnType: TypeRef?
}

interface MemberDecl : CallableDecl

interface FunctionDecl : MemberDecl

interface SimpleFunctionDecl : FunctionDecl

interface ConstructorDecl : FunctionDecl

interface AccessorDecl : FunctionDecl

interface VariableDecl : CallableDecl

interface PropertyDecl : VariableDecl, MemberDecl
