/*
 * Stateless registrar shared through instance. Each create call fetches ServiceDependency from the
 * container and wraps it with ServiceContract.class in a new Registration.
 */
package unnamed;

public final class ServiceComponentFactory implements ComponentRegistrar {
    public static final ServiceComponentFactory instance = new ServiceComponentFactory();

    private ServiceComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return new ServiceRegistry.Registration(ServiceContract.class, container.get(ServiceDependency.class));
    }
}
