/*
 * Stand-in for the asset-copying open helper factory that Room users take from a library no
 * registry serves. On first open it copies assets/databases/<name> to the database path, then
 * opens the file as FrameworkSQLiteOpenHelperFactory does.
 */
package android.arch.persistence.db.framework;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        File database = configuration.context.getDatabasePath(configuration.name);
        if (!database.exists()) {
            database.getParentFile().mkdirs();
            try (InputStream input = configuration.context.getAssets().open("databases/" + configuration.name);
                 OutputStream output = new FileOutputStream(database)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            } catch (IOException e) {
                database.delete();
                throw new IllegalStateException("Missing databases/" + configuration.name + " in the assets", e);
            }
        }
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
