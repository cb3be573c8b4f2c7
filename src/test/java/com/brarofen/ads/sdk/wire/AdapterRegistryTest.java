/*
 * Checks AdapterRegistry against Wire messages. Built from classes holding static Extension
 * fields, it registers each extension under its extended message, by tag and by name, and it
 * caches one adapter per message class. Its FieldRegistry's private maps are read by reflection.
 */
package com.brarofen.ads.sdk.wire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.squareup.wire.ExtendableMessage;
import com.squareup.wire.Extension;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class AdapterRegistryTest {

  public static final class Card extends ExtendableMessage<Card> {
  }

  public static final class Plain extends ExtendableMessage<Plain> {
  }

  public static final class Extensions {
    public static final Extension<Card, Integer> LEVEL =
        Extension.int32Extending(Card.class).setName("level").setTag(100).buildOptional();
    public static final Extension<Card, String> OWNER =
        Extension.stringExtending(Card.class).setName("owner").setTag(101).buildOptional();
    /**
     * Static but not an Extension, so the registry must skip it; only LEVEL and OWNER should be
     * registered.
     */
    public static final String NOT_AN_EXTENSION = "skipped";
  }

  /**
   * A private field in a package-private holder. The last test expects the registry to fail on it
   * with AssertionError rather than skip it.
   */
  static final class Hidden {
    private static final Extension<Card, Integer> SECRET =
        Extension.int32Extending(Card.class).setName("secret").setTag(102).buildOptional();
  }

  /**
   * Reads the named private map of the registry's FieldRegistry, then returns that map's entry for
   * Card, which is keyed by tag or by name.
   */
  private static Map<?, ?> fields(AdapterRegistry registry, String map) throws Exception {
    Field field = FieldRegistry.class.getDeclaredField(map);
    field.setAccessible(true);
    return (Map<?, ?>) ((Map<?, ?>) field.get(registry.fieldRegistry)).get(Card.class);
  }

  @Test
  public void registersExtensionFieldsByTagAndName() throws Exception {
    AdapterRegistry registry = new AdapterRegistry(Extensions.class);
    // Comparing lists also fixes the iteration order: tag 100 comes before 101.
    assertEquals(Arrays.asList(100, 101), Arrays.asList(fields(registry, "fieldsByTag").keySet().toArray()));
    assertSame(Extensions.OWNER, fields(registry, "fieldsByName").get("owner"));
  }

  @Test
  public void givesOneCachedAdapterPerMessageClass() {
    AdapterRegistry registry = new AdapterRegistry();
    assertSame(registry.getAdapter(Card.class), registry.getAdapter(Card.class));
    assertNotSame(registry.getAdapter(Card.class), registry.getAdapter(Plain.class));
  }

  @Test(expected = AssertionError.class)
  public void inaccessibleExtensionFieldIsAnAssertionError() {
    new AdapterRegistry(Hidden.class);
  }
}
