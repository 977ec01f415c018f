/*
 * Substitutes type variables inside reflective Types using a table from type variables to types.
 * resolve walks the structure of a type: type variables go to TypeMappingResolver.resolveVariable,
 * while parameterized, generic array and wildcard types are rebuilt from their resolved parts. Any
 * other type, such as a plain Class, is returned unchanged. TypeCollector fills such a table by
 * visiting a class's generic supertypes and pairing each raw class's type parameters with their
 * actual arguments, and TypeVariableKey lets variables be compared by declaring element and name.
 */
package com.instabug.library;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TypeResolver {
    public final TypeMappingResolver variableResolver;

    public TypeResolver(TypeMappingResolver typeMappingResolver) {
        this.variableResolver = typeMappingResolver;
    }

    public Type resolve(Type type) {
        Objects.requireNonNull(type);
        if (type instanceof TypeVariable) {
            TypeMappingResolver typeMappingResolver = this.variableResolver;
            TypeVariable typeVariable = (TypeVariable) type;
            // The variable is resolved with a ForwardingTypeMappingResolver built from this
            // resolver and the variable, and resolveVariable uses that resolver for any further
            // resolution of the mapped type or the bounds.
            return typeMappingResolver.resolveVariable(typeVariable, new ForwardingTypeMappingResolver(typeMappingResolver, typeVariable, typeMappingResolver));
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type ownerType = parameterizedType.getOwnerType();
            // A top-level type has no owner, and that null is kept rather than resolved.
            Type resolvedOwner = ownerType == null ? null : resolve(ownerType);
            Type resolvedRaw = resolve(parameterizedType.getRawType());
            Type[] resolvedArguments = resolveAll(parameterizedType.getActualTypeArguments());
            // The raw type is a Class, and resolve returns a Class unchanged, so the cast holds.
            Class rawClass = (Class) resolvedRaw;
            TypeFunction<Type, String> typeName = TypeUtils.TYPE_NAME;
            TypeUtils.ParameterizedTypeImpl result;
            if (resolvedOwner == null) {
                // With no owner, the owner is taken from the raw class by the JVM_BEHAVIOR
                // ownership rule.
                result = new TypeUtils.ParameterizedTypeImpl(TypeUtils.ClassOwnership.JVM_BEHAVIOR.getOwnerType(rawClass), rawClass, resolvedArguments);
            } else {
                // An explicit owner is accepted only when the raw class is nested inside another
                // class; otherwise checkArgument fails with this message.
                Intrinsics.checkArgument(rawClass.getEnclosingClass() != null, "Owner type for unenclosed %s", rawClass);
                result = new TypeUtils.ParameterizedTypeImpl(resolvedOwner, rawClass, resolvedArguments);
            }
            return result;
        } else if (type instanceof GenericArrayType) {
            // The component is resolved and a new array type is built from it; for example T[]
            // with T mapped to String becomes an array of String.
            return TypeUtils.newArrayType(resolve(((GenericArrayType) type).getGenericComponentType()));
        } else {
            if (!(type instanceof WildcardType)) {
                return type;
            }
            WildcardType wildcardType = (WildcardType) type;
            Type[] lowerBounds = wildcardType.getLowerBounds();
            Type[] upperBounds = wildcardType.getUpperBounds();
            // Both bound lists are resolved; for example ? extends T with T mapped to Number
            // becomes ? extends Number.
            return new TypeUtils.WildcardTypeImpl(resolveAll(lowerBounds), resolveAll(upperBounds));
        }
    }

    public final Type[] resolveAll(Type[] typeArr) {
        // The result array has the same length as the input, so an empty input gives an empty
        // array.
        Type[] resolved = new Type[typeArr.length];
        for (int index = 0; index < typeArr.length; index++) {
            resolved[index] = resolve(typeArr[index]);
        }
        return resolved;
    }

    public TypeResolver(TypeMappingResolver typeMappingResolver, ResolverMarker marker) {
        // The marker argument is ignored.
        this(typeMappingResolver);
    }

    /**
     * Table-based variable lookup; the no-argument constructor uses the shared empty table, so
     * every variable falls back to its bounds.
     */
    public static class TypeMappingResolver {
        public final InjectorMapBuilder<TypeVariableKey, Type> mappings;

        public TypeMappingResolver() {
            this.mappings = (InjectorMapBuilder<TypeVariableKey, Type>) (InjectorMapBuilder) DefaultInjectorFactory.EMPTY;
        }

        public Type resolveVariable(TypeVariable<?> typeVariable, TypeMappingResolver typeMappingResolver) {
            // The lookup goes through TypeVariableKey, so two distinct variable objects with the
            // same declaration and name find the same entry.
            Type type = this.mappings.get(new TypeVariableKey(typeVariable));
            if (type == null) {
                Type[] bounds = typeVariable.getBounds();
                if (bounds.length == 0) {
                    return typeVariable;
                }
                Type[] resolveAll = new TypeResolver(typeMappingResolver, (ResolverMarker) null).resolveAll(bounds);
                // A new artificial variable with the same declaration and name but resolved bounds
                // is returned unless NATIVE is set and the bounds came back unchanged; for example
                // <E extends T> with T mapped to String yields an E bounded by String.
                if (!TypeUtils.TypeVariableEquality.NATIVE || !Arrays.equals(bounds, resolveAll)) {
                    return TypeUtils.newArtificialTypeVariable(typeVariable.getGenericDeclaration(), typeVariable.getName(), resolveAll);
                }
                return typeVariable;
            }
            // A mapped type is itself resolved, so a chain such as T mapped to List<U>, with U
            // also mapped, is followed to the end.
            return new TypeResolver(typeMappingResolver, (ResolverMarker) null).resolve(type);
        }

        public TypeMappingResolver(InjectorMapBuilder<TypeVariableKey, Type> injectorMapBuilder) {
            this.mappings = injectorMapBuilder;
        }
    }

    public static final class TypeVariableKey {
        public final TypeVariable<?> variable;

        public TypeVariableKey(TypeVariable<?> typeVariable) {
            Objects.requireNonNull(typeVariable);
            this.variable = typeVariable;
        }

        public final boolean matches(TypeVariable<?> typeVariable) {
            // Two variables match when they have the same generic declaration and the same name;
            // equals and hashCode use the same two parts, so they stay consistent.
            return this.variable.getGenericDeclaration().equals(typeVariable.getGenericDeclaration()) && this.variable.getName().equals(typeVariable.getName());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TypeVariableKey) {
                return matches(((TypeVariableKey) obj).variable);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{this.variable.getGenericDeclaration(), this.variable.getName()});
        }

        @Override
        public String toString() {
            return this.variable.toString();
        }
    }

    public static final class TypeCollector extends BaseTypeVisitor {
        /**
         * Filled during visits; once a variable is mapped, later bindings of it are ignored.
         */
        public final Map<TypeVariableKey, Type> mappings = new HashMap<>();

        public TypeCollector() {
            super(2);
        }

        @Override
        public void visitClass(Class<?> cls) {
            // For a class that extends Base<String>, visiting the generic superclass maps Base's
            // type parameter to String.
            visit(cls.getGenericSuperclass());
            visit(cls.getGenericInterfaces());
        }

        @Override
        public void visitParameterizedType(ParameterizedType parameterizedType) {
            Class cls = (Class) parameterizedType.getRawType();
            TypeVariable[] typeParameters = cls.getTypeParameters();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            // Each type parameter must have exactly one actual argument; otherwise checkState
            // fails.
            Intrinsics.checkState(typeParameters.length == actualTypeArguments.length);
            for (int index = 0; index < typeParameters.length; index++) {
                TypeVariableKey typeVariableKey = new TypeVariableKey(typeParameters[index]);
                Type type = actualTypeArguments[index];
                // Only an unmapped variable is bound, so the first binding seen wins.
                if (!this.mappings.containsKey(typeVariableKey)) {
                    Type type2 = type;
                    while (true) {
                        // The chain ended at a non-variable or an unmapped variable, so the
                        // argument is recorded; the lookup with a null key for a non-variable
                        // returns null, which ends the chain.
                        if (type2 == null) {
                            this.mappings.put(typeVariableKey, type);
                            break;
                        }
                        TypeVariableKey typeVariableKey2 = null;
                        if (type2 instanceof TypeVariable ? typeVariableKey.matches((TypeVariable) type2) : false) {
                            // A cycle back to this variable: drop the whole chain instead of mapping it
                            while (type != null) {
                                // Each removal returns the next type in the chain, so the loop
                                // drops every mapping on it; for example, with U already mapped to
                                // T, binding T to U removes U's mapping and leaves T unmapped.
                                Map<TypeVariableKey, Type> map = this.mappings;
                                typeVariableKey2 = type instanceof TypeVariable ? new TypeVariableKey((TypeVariable) type) : null;
                                type = map.remove(typeVariableKey2);
                            }
                            break;
                        } else {
                            Map<TypeVariableKey, Type> map2 = this.mappings;
                            if (type2 instanceof TypeVariable) {
                                typeVariableKey2 = new TypeVariableKey((TypeVariable) type2);
                            }
                            type2 = map2.get(typeVariableKey2);
                        }
                    }
                }
            }
            // After recording the bindings, the raw class is visited for its own supertypes and
            // then the owner type for bindings of the enclosing type.
            visit(cls);
            visit(parameterizedType.getOwnerType());
        }

        @Override
        public void visitTypeVariable(TypeVariable<?> typeVariable) {
            // Only the bounds of a variable are visited; for wildcards only the upper bounds are
            // visited.
            visit(typeVariable.getBounds());
        }

        @Override
        public void visitWildcardType(WildcardType wildcardType) {
            visit(wildcardType.getUpperBounds());
        }
    }
}
