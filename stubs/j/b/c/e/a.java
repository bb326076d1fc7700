package j.b.c.e;

import g.c0.b.p;

import java.util.List;

/**
 * Shortened name of Koin 2.1's BeanDefinition constructor with its defaults mask; builds the real
 * Koin 2.2 BeanDefinition, whose definition hands the scope and parameters on to the factory.
 */
public final class a<T> {
    public final org.koin.core.definition.BeanDefinition<T> definition;

    public a(j.b.c.m.c_2 scope, kotlin.reflect.KClass<?> primaryType, j.b.c.k.a qualifier,
             p<j.b.c.m.a, j.b.c.j.a, T> factory, e_2 kind, List<kotlin.reflect.KClass<?>> secondaryTypes,
             f_2 options, Object properties, Object callbacks, int mask, Object marker) {
        this.definition = new org.koin.core.definition.BeanDefinition<>(scope.qualifier(), primaryType, qualifier,
                (realScope, parameters) -> factory.i(new j.b.c.m.a(realScope), new j.b.c.j.a(parameters)),
                kind.kind, secondaryTypes, options.options, new org.koin.core.definition.Properties());
    }
}
