/*
 * Defines the Room-backed SQLite store for fourteen content tables: it creates, drops and checks
 * their schema, tracks their changes, wipes them on demand, and hands out one data-access object
 * per table family. Room calls createOpenHelper once; the returned helper's callback runs
 * createAllTables and then onCreate on a new file, and onValidateSchema and onOpen when an
 * existing file is opened. onOpen stores the live database in the inherited mDatabase and starts
 * the invalidation tracker built by createInvalidationTracker, whose table list must name the same
 * fourteen tables the CREATE statements do. Every DAO getter builds its implementation once,
 * passing this database in, and caches it in a volatile field guarded by a lock on this instance,
 * so all callers share one DAO per type.
 */
package com.dranolin.agriculture.category;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranolin.agriculture.diesease.DiseaseDao;
import com.dranolin.agriculture.diesease.DiseaseDao_Impl;
import com.dranolin.agriculture.firstaid.FirstAidDao;
import com.dranolin.agriculture.firstaid.FirstAidDao_Impl;
import com.dranolin.agriculture.insect.InsectDao;
import com.dranolin.agriculture.insect.InsectDao_Impl;
import com.dranolin.agriculture.ipm.IPMDao;
import com.dranolin.agriculture.ipm.IPMDao_Impl;
import com.dranolin.agriculture.normal.NormalDao;
import com.dranolin.agriculture.normal.NormalDao_Impl;
import com.dranolin.agriculture.pest.PestDao;
import com.dranolin.agriculture.pest.PestDao_Impl;
import com.dranolin.agriculture.pesticide.PesticideDao;
import com.dranolin.agriculture.pesticide.PesticideDao_Impl;
import com.dranolin.agriculture.rodent.RodentDao;
import com.dranolin.agriculture.rodent.RodentDao_Impl;
import com.dranolin.agriculture.shwesnail.ShweSnailDao;
import com.dranolin.agriculture.shwesnail.ShweSnailDao_Impl;
import com.dranolin.agriculture.subcategory.SubCategoryDao;
import com.dranolin.agriculture.subcategory.SubCategoryDao_Impl;
import com.dranolin.agriculture.website.WebsiteDao;
import com.dranolin.agriculture.website.WebsiteDao_Impl;
import com.dranolin.agriculture.weed.WeedDao;
import com.dranolin.agriculture.weed.WeedDao_Impl;
import com.dranolin.agriculture.weed.weeditem.WeedItemDao;
import com.dranolin.agriculture.weed.weeditem.WeedItemDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Both warning kinds are muted for the whole class, so members added here later are not warned
 * about unchecked casts or deprecated calls either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PpdRoomDatabase_Impl extends PpdRoomDatabase {
  // Starts null and is set at most once, inside categoryDao's synchronized block; volatile makes
  // the fully built DAO visible to threads that read the field outside the lock, which the
  // getter's fast path relies on.
  private volatile CategoryDao _categoryDao;

  private volatile SubCategoryDao _subCategoryDao;

  private volatile InsectDao _insectDao;

  private volatile DiseaseDao _diseaseDao;

  private volatile NormalDao _normalDao;

  private volatile ShweSnailDao _shweSnailDao;

  private volatile RodentDao _rodentDao;

  private volatile WeedDao _weedDao;

  private volatile WeedItemDao _weedItemDao;

  private volatile PesticideDao _pesticideDao;

  private volatile WebsiteDao _websiteDao;

  private volatile IPMDao _iPMDao;

  private volatile PestDao _pestDao;

  private volatile FirstAidDao _firstAidDao;

  // Returns a helper that has not run any schema work yet; the delegate's callbacks fire only when
  // that helper first opens the file, which is when createAllTables, onValidateSchema and onOpen
  // take effect.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version handed to RoomOpenHelper. The first string passed after the
    // delegate must equal the one written into room_master_table by createAllTables, because
    // RoomOpenHelper compares the stored value with these strings when it opens an existing file;
    // the second string is accepted as an alternative match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a file that has no tables yet, and again after dropAllTables during a destructive
      // rebuild; IF NOT EXISTS keeps a repeat run from failing on a table that is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only this table and subcategory_table leave image nullable; every other TEXT column in
        // the schema is NOT NULL, and onValidateSchema must mirror that exactly or the open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `pp_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subcategory_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The narrowest table, with no image or content column, just a name and the parent id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `normal_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insect_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `disease_shape` TEXT NOT NULL, `pest_shapes` TEXT NOT NULL, `prevention_methods` TEXT NOT NULL, `science_name` TEXT NOT NULL, `pesticides` TEXT NOT NULL, `image` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `disease_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `disease` TEXT NOT NULL, `science_name` TEXT NOT NULL, `prevention_methods` TEXT NOT NULL, `pesticides` TEXT NOT NULL, `image` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike most tables here it has no parent column; rodent_table and pest_table also lack
        // one, so rows in these three cannot be filtered by a parent id from their own columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shwesnail_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `pest_shapes` TEXT NOT NULL, `disease_reach` TEXT NOT NULL, `disease_characteristic` TEXT NOT NULL, `disease_spread` TEXT NOT NULL, `diseases` TEXT NOT NULL, `prevention_methods` TEXT NOT NULL, `pesticides` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rodent_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `rodent_title` TEXT NOT NULL, `science_name` TEXT NOT NULL, `rodent_born` TEXT NOT NULL, `rodent_born_time` TEXT NOT NULL, `rodent_place` TEXT NOT NULL, `rodent_habit` TEXT NOT NULL, `destruction` TEXT NOT NULL, `images` TEXT NOT NULL, `pesticides` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weed_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weeditem_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pesticide_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `website_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ipm_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Carries two NOT NULL image columns and a slug, and no parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pest_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `image` TEXT NOT NULL, `otherimage` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `firstaid_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `science_name` TEXT NOT NULL, `content` TEXT NOT NULL, `features` TEXT NOT NULL, `image` TEXT NOT NULL, `prevention_methods` TEXT NOT NULL, `pesticides` TEXT NOT NULL, `parent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema hash that RoomOpenHelper reads back on each later open of the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite one row instead of adding another, so
        // after a destructive rebuild the table still holds a single hash; the text must stay
        // equal to the first string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e26d618aa5b60963106e2b82baec63e')");
      }

      // Drops the fourteen content tables but not room_master_table; its row is overwritten when
      // createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `subcategory_table`");
        _db.execSQL("DROP TABLE IF EXISTS `normal_table`");
        _db.execSQL("DROP TABLE IF EXISTS `insect_table`");
        _db.execSQL("DROP TABLE IF EXISTS `disease_table`");
        _db.execSQL("DROP TABLE IF EXISTS `shwesnail_table`");
        _db.execSQL("DROP TABLE IF EXISTS `rodent_table`");
        _db.execSQL("DROP TABLE IF EXISTS `weed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `weeditem_table`");
        _db.execSQL("DROP TABLE IF EXISTS `pesticide_table`");
        _db.execSQL("DROP TABLE IF EXISTS `website_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ipm_table`");
        _db.execSQL("DROP TABLE IF EXISTS `pest_table`");
        _db.execSQL("DROP TABLE IF EXISTS `firstaid_table`");
        // mCallbacks is inherited and stays null when no callback was registered, hence the null
        // check; each callback is told of the destructive rebuild after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Schema work is already done by createAllTables at this point, so the only step left is
      // forwarding the event to any registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be assigned before the invalidation tracker is initialised on the same
      // handle, and the callbacks run last so they see a database whose change tracking is already
      // live.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration; none of the fourteen tables created above is a virtual
      // full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no step has to be redone once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in creation order it builds the expected layout, reads the real one from
      // the file, and returns a failed result with a message at the first difference; later tables
      // are then not checked at all.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // id, 0 for every other column), default value, and origin. For example image passes false
        // because its CREATE clause lacks NOT NULL, while name passes true.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("pp_order", new TableInfo.Column("pp_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table declares foreign keys or indices; an index added to
        // the file by other means would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // Reads the live column, foreign key and index description of the table from the open
        // file; a table altered or dropped outside this code then no longer equals the expected
        // info.
        final TableInfo _existingCategoryTable = TableInfo.read(_db, "category_table");
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          // The message names the table, the entity class in parentheses, then both layouts;
          // RoomOpenHelper raises an IllegalStateException carrying this text, so the app fails at
          // open rather than on a later query.
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.dranolin.agriculture.category.CategoryDbItem).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // Same four-column shape as category_table except that parent replaces pp_order; image is
        // again the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsSubcategoryTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSubcategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategoryTable = new TableInfo("subcategory_table", _columnsSubcategoryTable, _foreignKeysSubcategoryTable, _indicesSubcategoryTable);
        final TableInfo _existingSubcategoryTable = TableInfo.read(_db, "subcategory_table");
        if (! _infoSubcategoryTable.equals(_existingSubcategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategory_table(com.dranolin.agriculture.subcategory.SubCategoryDbItem).\n"
                  + " Expected:\n" + _infoSubcategoryTable + "\n"
                  + " Found:\n" + _existingSubcategoryTable);
        }
        // Three columns, so the map is sized 3; its only non-key columns are name and parent.
        final HashMap<String, TableInfo.Column> _columnsNormalTable = new HashMap<String, TableInfo.Column>(3);
        _columnsNormalTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNormalTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNormalTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNormalTable = new TableInfo("normal_table", _columnsNormalTable, _foreignKeysNormalTable, _indicesNormalTable);
        final TableInfo _existingNormalTable = TableInfo.read(_db, "normal_table");
        if (! _infoNormalTable.equals(_existingNormalTable)) {
          return new RoomOpenHelper.ValidationResult(false, "normal_table(com.dranolin.agriculture.normal.NormalDbItem).\n"
                  + " Expected:\n" + _infoNormalTable + "\n"
                  + " Found:\n" + _existingNormalTable);
        }
        // Nine columns: id and parent are INTEGER, the other seven are non-null TEXT.
        final HashMap<String, TableInfo.Column> _columnsInsectTable = new HashMap<String, TableInfo.Column>(9);
        _columnsInsectTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("disease_shape", new TableInfo.Column("disease_shape", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("pest_shapes", new TableInfo.Column("pest_shapes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("prevention_methods", new TableInfo.Column("prevention_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("science_name", new TableInfo.Column("science_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("pesticides", new TableInfo.Column("pesticides", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsectTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsectTable = new TableInfo("insect_table", _columnsInsectTable, _foreignKeysInsectTable, _indicesInsectTable);
        final TableInfo _existingInsectTable = TableInfo.read(_db, "insect_table");
        if (! _infoInsectTable.equals(_existingInsectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "insect_table(com.dranolin.agriculture.insect.InsectDbItem).\n"
                  + " Expected:\n" + _infoInsectTable + "\n"
                  + " Found:\n" + _existingInsectTable);
        }
        // Eight columns, the same pattern as insect_table with disease taking the place of
        // disease_shape and pest_shapes.
        final HashMap<String, TableInfo.Column> _columnsDiseaseTable = new HashMap<String, TableInfo.Column>(8);
        _columnsDiseaseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("disease", new TableInfo.Column("disease", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("science_name", new TableInfo.Column("science_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("prevention_methods", new TableInfo.Column("prevention_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("pesticides", new TableInfo.Column("pesticides", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiseaseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiseaseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiseaseTable = new TableInfo("disease_table", _columnsDiseaseTable, _foreignKeysDiseaseTable, _indicesDiseaseTable);
        final TableInfo _existingDiseaseTable = TableInfo.read(_db, "disease_table");
        if (! _infoDiseaseTable.equals(_existingDiseaseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "disease_table(com.dranolin.agriculture.diesease.DiseaseDbItem).\n"
                  + " Expected:\n" + _infoDiseaseTable + "\n"
                  + " Found:\n" + _existingDiseaseTable);
        }
        // Nine columns and, matching its CREATE statement, no parent entry.
        final HashMap<String, TableInfo.Column> _columnsShwesnailTable = new HashMap<String, TableInfo.Column>(9);
        _columnsShwesnailTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("pest_shapes", new TableInfo.Column("pest_shapes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("disease_reach", new TableInfo.Column("disease_reach", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("disease_characteristic", new TableInfo.Column("disease_characteristic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("disease_spread", new TableInfo.Column("disease_spread", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("diseases", new TableInfo.Column("diseases", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("prevention_methods", new TableInfo.Column("prevention_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShwesnailTable.put("pesticides", new TableInfo.Column("pesticides", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShwesnailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShwesnailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShwesnailTable = new TableInfo("shwesnail_table", _columnsShwesnailTable, _foreignKeysShwesnailTable, _indicesShwesnailTable);
        final TableInfo _existingShwesnailTable = TableInfo.read(_db, "shwesnail_table");
        if (! _infoShwesnailTable.equals(_existingShwesnailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "shwesnail_table(com.dranolin.agriculture.shwesnail.ShweSnailDbItem).\n"
                  + " Expected:\n" + _infoShwesnailTable + "\n"
                  + " Found:\n" + _existingShwesnailTable);
        }
        // The widest table at twelve columns, all non-null and without a parent column.
        final HashMap<String, TableInfo.Column> _columnsRodentTable = new HashMap<String, TableInfo.Column>(12);
        _columnsRodentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("rodent_title", new TableInfo.Column("rodent_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("science_name", new TableInfo.Column("science_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("rodent_born", new TableInfo.Column("rodent_born", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("rodent_born_time", new TableInfo.Column("rodent_born_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("rodent_place", new TableInfo.Column("rodent_place", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("rodent_habit", new TableInfo.Column("rodent_habit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("destruction", new TableInfo.Column("destruction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRodentTable.put("pesticides", new TableInfo.Column("pesticides", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRodentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRodentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRodentTable = new TableInfo("rodent_table", _columnsRodentTable, _foreignKeysRodentTable, _indicesRodentTable);
        final TableInfo _existingRodentTable = TableInfo.read(_db, "rodent_table");
        if (! _infoRodentTable.equals(_existingRodentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "rodent_table(com.dranolin.agriculture.rodent.RodentDbItem).\n"
                  + " Expected:\n" + _infoRodentTable + "\n"
                  + " Found:\n" + _existingRodentTable);
        }
        // weed_table, weeditem_table, pesticide_table and website_table share this exact id, name,
        // content, parent layout and differ only in table name and entity class.
        final HashMap<String, TableInfo.Column> _columnsWeedTable = new HashMap<String, TableInfo.Column>(4);
        _columnsWeedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeedTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeedTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeedTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeedTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeedTable = new TableInfo("weed_table", _columnsWeedTable, _foreignKeysWeedTable, _indicesWeedTable);
        final TableInfo _existingWeedTable = TableInfo.read(_db, "weed_table");
        if (! _infoWeedTable.equals(_existingWeedTable)) {
          return new RoomOpenHelper.ValidationResult(false, "weed_table(com.dranolin.agriculture.weed.WeedDbItem).\n"
                  + " Expected:\n" + _infoWeedTable + "\n"
                  + " Found:\n" + _existingWeedTable);
        }
        // Although its layout equals weed_table's, the expected info is built and compared
        // separately because each table is read from the file on its own.
        final HashMap<String, TableInfo.Column> _columnsWeeditemTable = new HashMap<String, TableInfo.Column>(4);
        _columnsWeeditemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeditemTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeditemTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeeditemTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeditemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeeditemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeeditemTable = new TableInfo("weeditem_table", _columnsWeeditemTable, _foreignKeysWeeditemTable, _indicesWeeditemTable);
        final TableInfo _existingWeeditemTable = TableInfo.read(_db, "weeditem_table");
        if (! _infoWeeditemTable.equals(_existingWeeditemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "weeditem_table(com.dranolin.agriculture.weed.weeditem.WeedItemDbItem).\n"
                  + " Expected:\n" + _infoWeeditemTable + "\n"
                  + " Found:\n" + _existingWeeditemTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPesticideTable = new HashMap<String, TableInfo.Column>(4);
        _columnsPesticideTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPesticideTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPesticideTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPesticideTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPesticideTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPesticideTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPesticideTable = new TableInfo("pesticide_table", _columnsPesticideTable, _foreignKeysPesticideTable, _indicesPesticideTable);
        final TableInfo _existingPesticideTable = TableInfo.read(_db, "pesticide_table");
        if (! _infoPesticideTable.equals(_existingPesticideTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pesticide_table(com.dranolin.agriculture.pesticide.PesticideDbItem).\n"
                  + " Expected:\n" + _infoPesticideTable + "\n"
                  + " Found:\n" + _existingPesticideTable);
        }
        final HashMap<String, TableInfo.Column> _columnsWebsiteTable = new HashMap<String, TableInfo.Column>(4);
        _columnsWebsiteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsiteTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsiteTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebsiteTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebsiteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebsiteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebsiteTable = new TableInfo("website_table", _columnsWebsiteTable, _foreignKeysWebsiteTable, _indicesWebsiteTable);
        final TableInfo _existingWebsiteTable = TableInfo.read(_db, "website_table");
        if (! _infoWebsiteTable.equals(_existingWebsiteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "website_table(com.dranolin.agriculture.website.WebsiteDbItem).\n"
                  + " Expected:\n" + _infoWebsiteTable + "\n"
                  + " Found:\n" + _existingWebsiteTable);
        }
        // Like the four-column content tables plus a title column, so five entries.
        final HashMap<String, TableInfo.Column> _columnsIpmTable = new HashMap<String, TableInfo.Column>(5);
        _columnsIpmTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpmTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpmTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpmTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpmTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIpmTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIpmTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIpmTable = new TableInfo("ipm_table", _columnsIpmTable, _foreignKeysIpmTable, _indicesIpmTable);
        final TableInfo _existingIpmTable = TableInfo.read(_db, "ipm_table");
        if (! _infoIpmTable.equals(_existingIpmTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ipm_table(com.dranolin.agriculture.ipm.IPMDbItem).\n"
                  + " Expected:\n" + _infoIpmTable + "\n"
                  + " Found:\n" + _existingIpmTable);
        }
        // Five columns, all non-null, with no parent entry.
        final HashMap<String, TableInfo.Column> _columnsPestTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPestTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPestTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPestTable.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPestTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPestTable.put("otherimage", new TableInfo.Column("otherimage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPestTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPestTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPestTable = new TableInfo("pest_table", _columnsPestTable, _foreignKeysPestTable, _indicesPestTable);
        final TableInfo _existingPestTable = TableInfo.read(_db, "pest_table");
        if (! _infoPestTable.equals(_existingPestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pest_table(com.dranolin.agriculture.pest.PestDbItem).\n"
                  + " Expected:\n" + _infoPestTable + "\n"
                  + " Found:\n" + _existingPestTable);
        }
        // Checked last; a mismatch in any table before it already returned.
        final HashMap<String, TableInfo.Column> _columnsFirstaidTable = new HashMap<String, TableInfo.Column>(9);
        _columnsFirstaidTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("science_name", new TableInfo.Column("science_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("prevention_methods", new TableInfo.Column("prevention_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("pesticides", new TableInfo.Column("pesticides", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstaidTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirstaidTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirstaidTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirstaidTable = new TableInfo("firstaid_table", _columnsFirstaidTable, _foreignKeysFirstaidTable, _indicesFirstaidTable);
        final TableInfo _existingFirstaidTable = TableInfo.read(_db, "firstaid_table");
        if (! _infoFirstaidTable.equals(_existingFirstaidTable)) {
          return new RoomOpenHelper.ValidationResult(false, "firstaid_table(com.dranolin.agriculture.firstaid.FirstAidDbItem).\n"
                  + " Expected:\n" + _infoFirstaidTable + "\n"
                  + " Found:\n" + _existingFirstaidTable);
        }
        // Reached only when all fourteen tables matched; the null message is never shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e26d618aa5b60963106e2b82baec63e", "33228a69af473a8d3738c4d263916993");
    // The file name comes from the configuration; when it is null the helper opens an in-memory
    // database, so nothing persists after close.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one chosen when the database was built, so the same callback works with
    // whichever SQLite helper implementation is configured.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers; a table left off this list would
  // change without any observer being told.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No table here has a full-text shadow table, so the map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view is mapped to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly, because the tracker resolves observer
    // table names against this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table","subcategory_table","normal_table","insect_table","disease_table","shwesnail_table","rodent_table","weed_table","weeditem_table","pesticide_table","website_table","ipm_table","pest_table","firstaid_table");
  }

  // Empties all fourteen tables as one unit and then reclaims file space; the schema and
  // room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Opening the writable database here can itself trigger createAllTables or onValidateSchema if
    // the file was not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than _db, so the invalidation
      // tracker learns of the deletes when it ends.
      super.beginTransaction();
      // DELETE without a WHERE clause removes every row; with no foreign keys declared the order
      // of the fourteen deletes does not matter.
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `subcategory_table`");
      _db.execSQL("DELETE FROM `normal_table`");
      _db.execSQL("DELETE FROM `insect_table`");
      _db.execSQL("DELETE FROM `disease_table`");
      _db.execSQL("DELETE FROM `shwesnail_table`");
      _db.execSQL("DELETE FROM `rodent_table`");
      _db.execSQL("DELETE FROM `weed_table`");
      _db.execSQL("DELETE FROM `weeditem_table`");
      _db.execSQL("DELETE FROM `pesticide_table`");
      _db.execSQL("DELETE FROM `website_table`");
      _db.execSQL("DELETE FROM `ipm_table`");
      _db.execSQL("DELETE FROM `pest_table`");
      _db.execSQL("DELETE FROM `firstaid_table`");
      // Marks success only after all deletes ran; if any of them throws, this line is skipped and
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is never left open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped this call
      // in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // The first check reads the volatile field without locking, so after the DAO exists each call
  // costs one read. The second check inside the lock stops two threads that both saw null from
  // each building a DAO; the one that enters second finds it set and returns the same instance.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy, lock-guarded construction; this DAO gets its own field, so building it does not
  // create any other DAO.
  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  // The DAO receives this database instance, so its queries run on the helper created by
  // createOpenHelper.
  @Override
  public InsectDao insectDao() {
    if (_insectDao != null) {
      return _insectDao;
    } else {
      synchronized(this) {
        if(_insectDao == null) {
          _insectDao = new InsectDao_Impl(this);
        }
        return _insectDao;
      }
    }
  }

  @Override
  public DiseaseDao diseaseDao() {
    if (_diseaseDao != null) {
      return _diseaseDao;
    } else {
      synchronized(this) {
        if(_diseaseDao == null) {
          _diseaseDao = new DiseaseDao_Impl(this);
        }
        return _diseaseDao;
      }
    }
  }

  // Created on demand like the others; a caller that never asks for it never causes its
  // construction.
  @Override
  public NormalDao normalDao() {
    if (_normalDao != null) {
      return _normalDao;
    } else {
      synchronized(this) {
        if(_normalDao == null) {
          _normalDao = new NormalDao_Impl(this);
        }
        return _normalDao;
      }
    }
  }

  @Override
  public ShweSnailDao shweSnailDao() {
    if (_shweSnailDao != null) {
      return _shweSnailDao;
    } else {
      synchronized(this) {
        if(_shweSnailDao == null) {
          _shweSnailDao = new ShweSnailDao_Impl(this);
        }
        return _shweSnailDao;
      }
    }
  }

  @Override
  public RodentDao rodentDao() {
    if (_rodentDao != null) {
      return _rodentDao;
    } else {
      synchronized(this) {
        if(_rodentDao == null) {
          _rodentDao = new RodentDao_Impl(this);
        }
        return _rodentDao;
      }
    }
  }

  // weedDao and weedItemDao each cache a separate instance in a separate field even though their
  // tables share one layout.
  @Override
  public WeedDao weedDao() {
    if (_weedDao != null) {
      return _weedDao;
    } else {
      synchronized(this) {
        if(_weedDao == null) {
          _weedDao = new WeedDao_Impl(this);
        }
        return _weedDao;
      }
    }
  }

  @Override
  public WeedItemDao weedItemDao() {
    if (_weedItemDao != null) {
      return _weedItemDao;
    } else {
      synchronized(this) {
        if(_weedItemDao == null) {
          _weedItemDao = new WeedItemDao_Impl(this);
        }
        return _weedItemDao;
      }
    }
  }

  @Override
  public PesticideDao pesticideDao() {
    if (_pesticideDao != null) {
      return _pesticideDao;
    } else {
      synchronized(this) {
        if(_pesticideDao == null) {
          _pesticideDao = new PesticideDao_Impl(this);
        }
        return _pesticideDao;
      }
    }
  }

  @Override
  public WebsiteDao websiteDao() {
    if (_websiteDao != null) {
      return _websiteDao;
    } else {
      synchronized(this) {
        if(_websiteDao == null) {
          _websiteDao = new WebsiteDao_Impl(this);
        }
        return _websiteDao;
      }
    }
  }

  // Backed by the field _iPMDao; the getter's name differs in case from the field and the DAO
  // type, so searches for one will not find the others.
  @Override
  public IPMDao ipmDao() {
    if (_iPMDao != null) {
      return _iPMDao;
    } else {
      synchronized(this) {
        if(_iPMDao == null) {
          _iPMDao = new IPMDao_Impl(this);
        }
        return _iPMDao;
      }
    }
  }

  // Follows the same two-check pattern; the field write happens inside the lock, and the volatile
  // read outside it sees only a fully constructed DAO.
  @Override
  public PestDao pestDao() {
    if (_pestDao != null) {
      return _pestDao;
    } else {
      synchronized(this) {
        if(_pestDao == null) {
          _pestDao = new PestDao_Impl(this);
        }
        return _pestDao;
      }
    }
  }

  // All fourteen getters lock on this same instance, so first calls to different getters wait on
  // each other briefly even though each builds only its own DAO.
  @Override
  public FirstAidDao firstAidDao() {
    if (_firstAidDao != null) {
      return _firstAidDao;
    } else {
      synchronized(this) {
        if(_firstAidDao == null) {
          _firstAidDao = new FirstAidDao_Impl(this);
        }
        return _firstAidDao;
      }
    }
  }
}
