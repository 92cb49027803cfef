// Stands in for Minecraft's AdvancementEntry, with its criteria.
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 comp_1919, Set<String> criteria) {
}
