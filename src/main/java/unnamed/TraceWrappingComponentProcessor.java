/*
 * Wraps the factory of each named component so its creation runs inside a trace section labelled
 * with that name. Unnamed components pass through unchanged, and the output keeps the registrar's
 * order.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TraceWrappingComponentProcessor implements ComponentProcessor {
  private static Object callWithTrace(
      final String sectionName,
      ComponentDefinition<?> component,
      ComponentContainer container) {

    // The finally block ends the section even when the factory throws, so every begin is matched
    // by an end.
    try {
      TraceSections.beginSection(sectionName);
      return component.getFactory().create(container);
    } finally {
      TraceSections.endSection();
    }
  }

  @Override
  public List<ComponentDefinition<?>> process(ComponentRegistrar registrar) {
    List<ComponentDefinition<?>> components = new ArrayList<>();
    for (ComponentDefinition<?> component : registrar.getComponents()) {
      // The loop variable is reassigned below, so the unwrapped definition is kept here; the
      // lambda must call the original factory, not the wrapper.
      final ComponentDefinition<?> originalComponent = component;
      final String name = component.getName();
      if (name != null) {
        component =
            component.withFactory(
                container -> TraceWrappingComponentProcessor.callWithTrace(name, originalComponent, container));
      }
      components.add(component);
    }
    return components;
  }
}
