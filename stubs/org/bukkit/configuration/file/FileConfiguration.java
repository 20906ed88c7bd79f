// Stand-in for Bukkit's FileConfiguration: YAML kept by commons-configuration2.
package org.bukkit.configuration.file;

import java.io.*;

import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.ex.ConfigurationException;

public class FileConfiguration extends YAMLConfiguration {
	// true for a value or a section
	public boolean contains(String path) {
		return getKeys(path).hasNext();
	}

	public void set(String path, Object value) {
		setProperty(path, value);
	}

	public void save(File file) throws IOException {
		try (Writer out = new FileWriter(file)) {
			write(out);
		} catch (ConfigurationException e) {
			throw new IOException(e);
		}
	}
}
