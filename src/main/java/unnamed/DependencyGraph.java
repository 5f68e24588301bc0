package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Directed graph mapping each node to the nodes it depends on. sort reuses instance fields, so
 * every call shares the same working lists.
 */
public final class DependencyGraph<T> {
  /** Map of Node to List of its dependencies */
  private final NodeMap<T, ArrayList<T>> graph;
  private final ListPool<ArrayList<T>> pool;
  private final HashSet<T> visited;
  private final ArrayList<T> sorted;

  public DependencyGraph() {
    pool = new SimpleListPool<>(10);
    graph = new NodeMap<>();
    sorted = new ArrayList<>();
    visited = new HashSet<>();
  }

  /**
   * Depth-first visit that adds dependencies before the node itself. visited holds only the nodes
   * on the current path, so meeting one again means a cycle. A node already in sortedList is
   * finished and skipped.
   */
  private void visit(T key, ArrayList<T> sortedList, HashSet<T> visited) {
    if (sortedList.contains(key)) {
      return;
    }

    if (visited.contains(key)) {
      throw new RuntimeException("This graph contains cyclic dependencies");
    }

    visited.add(key);
    ArrayList<T> edges = graph.get(key);
    if (edges != null) {
      for (int i = 0, size = edges.size(); i < size; i++) {
        T n2 = edges.get(i);
        visit(n2, sortedList, visited);
      }
    }
    // Removing the key after its subtree lets shared dependencies (A->B, A->C, B->D, C->D) pass
    // without being reported as a cycle.
    visited.remove(key);
    sortedList.add(key);
  }

  private ArrayList<T> obtainList() {
    ArrayList<T> list = pool.acquire();
    return list == null ? new ArrayList<>() : list;
  }

  private void recycleList(ArrayList<T> list) {
    list.clear();
    pool.release(list);
  }

  /** Add an edge between two nodes */
  public void addEdge(T n1, T n2) {
    // Both ends must already be added with addNode, otherwise IllegalArgumentException.
    if (!graph.containsKey(n1) || !graph.containsKey(n2)) {
      throw new IllegalArgumentException(
          "All nodes must be present in the graph before being added as an edge");
    }

    ArrayList<T> edges = graph.get(n1);
    // Nodes without dependencies map to null, and the list is created on the first edge. Duplicate
    // edges are kept.
    if (edges == null) {
      edges = obtainList();
      graph.put(n1, edges);
    }
    edges.add(n2);
  }

  /** Add a node to the graph */
  public void addNode(T n) {
    if (!graph.containsKey(n)) {
      graph.put(n, null);
    }
  }

  /** Clear the graph */
  public void clear() {
    // Edge lists go back to the pool before the map is emptied.
    for (int i = 0, size = graph.size(); i < size; i++) {
      ArrayList<T> list = graph.valueAt(i);
      if (list != null) {
        recycleList(list);
      }
    }
    graph.clear();
  }

  /** Get a list of dependents for this node. */
  public List<T> getDependents(T node) {
    // Stays null, not an empty list, when nothing depends on the node.
    List<T> ret = null;
    for (int i = 0, size = graph.size(); i < size; i++) {
      ArrayList<T> edges = graph.valueAt(i);
      if (edges != null && edges.contains(node)) {
        if (ret == null) {
          ret = new ArrayList<>();
        }
        ret.add(graph.keyAt(i));
      }
    }
    return ret;
  }

  /**
   * Sort graph nodes such that every node follows the nodes that it depends on. (Eg. Every node is
   * preceded by its dependencies)
   *
   * @return list of sorted nodes
   */
  public ArrayList<T> sort() {
    // The returned list is this field, so the next sort clears and refills it.
    sorted.clear();
    visited.clear();
    for (int i = 0, size = graph.size(); i < size; i++) {
      visit(graph.keyAt(i), sorted, visited);
    }
    return sorted;
  }

  /** Returns whether the node exists as a dependency of some other node in the graph. */
  public boolean isDependency(T node) {
    for (int i = 0, size = graph.size(); i < size; i++) {
      ArrayList<T> edges = graph.valueAt(i);
      if (edges != null && edges.contains(node)) {
        return true;
      }
    }
    return false;
  }

  /** Returns whether the node is present in the graph */
  public boolean containsNode(T node) {
    return graph.containsKey(node);
  }

  /** Returns a list of nodes that the given {@code node} depends on */
  public List getEdges(T node) {
    // Null when the node has no dependencies or is absent.
    return graph.get(node);
  }
}
