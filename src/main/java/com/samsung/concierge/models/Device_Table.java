/*
 * Maps Device objects to and from the SQLite table `Device` through DBFlow's ModelAdapter. Each
 * column has one Property constant, and these feed ALL_COLUMN_PROPERTIES and the name lookup in
 * getProperty for building queries. bindToInsertStatement fills the twenty placeholders of
 * getCompiledStatementQuery in the same column order that getCreationQuery declares.
 * loadFromCursor reads a row back into a Device and runs extra single-row selects to resolve the
 * DeviceInfo and GcicResponse foreign keys. exists and getPrimaryConditionClause identify a row by
 * its id primary key alone.
 */
package com.samsung.concierge.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Device_Table extends ModelAdapter<Device> {

	/**
	 * Each Property names one column of Device, and the array below and getProperty return these
	 * same instances. Adding or renaming a column therefore means changing the constant, the
	 * array, the switch, both bind methods, loadFromCursor and both SQL strings together, keeping
	 * one column order throughout.
	 */
	public static final Property<String> id = new Property<String>(Device.class, "id");

	public static final Property<String> device_id = new Property<String>(Device.class, "device_id");

	public static final Property<String> manufacturer = new Property<String>(Device.class, "manufacturer");

	public static final Property<String> model_code = new Property<String>(Device.class, "model_code");

	public static final Property<String> model_region_code = new Property<String>(Device.class, "model_region_code");

	public static final Property<String> model = new Property<String>(Device.class, "model");

	public static final Property<String> os_version = new Property<String>(Device.class, "os_version");

	public static final Property<String> serial = new Property<String>(Device.class, "serial");

	public static final Property<String> product_serial = new Property<String>(Device.class, "product_serial");

	public static final Property<String> imei = new Property<String>(Device.class, "imei");

	public static final Property<String> phone_number = new Property<String>(Device.class, "phone_number");

	public static final Property<String> product_code = new Property<String>(Device.class, "product_code");

	/**
	 * Unlike its neighbours, device_code is not a plain field of Device. It is written from
	 * model.device.code and turned back into a DeviceInfo object in loadFromCursor.
	 */
	public static final Property<String> device_code = new Property<String>(Device.class, "device_code");

	public static final Property<String> color_code = new Property<String>(Device.class, "color_code");

	public static final Property<String> registered_with_gcic_at = new Property<String>(Device.class, "registered_with_gcic_at");

	public static final Property<String> registered_with_mcs_at = new Property<String>(Device.class, "registered_with_mcs_at");

	public static final Property<String> receipt = new Property<String>(Device.class, "receipt");

	public static final Property<String> purchase_date = new Property<String>(Device.class, "purchase_date");

	public static final Property<String> ewarranty_date = new Property<String>(Device.class, "ewarranty_date");

	/**
	 * This is the only integer column. It stores the id of the referenced GcicResponse and is
	 * bound with bindLong and read with getInt.
	 */
	public static final Property<Integer> gcic_response_id = new Property<Integer>(Device.class, "gcic_response_id");

	/**
	 * All column properties of the table, in column order.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {id,
	         device_id, manufacturer, model_code, model_region_code, model, os_version, serial, product_serial, imei, phone_number, product_code, device_code, color_code, registered_with_gcic_at, registered_with_mcs_at, receipt, purchase_date, ewarranty_date, gcic_response_id};

	public Device_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<Device> getModelClass() {
		return Device.class;
	}

	@Override
	public final String getTableName() {
		// The name comes back already wrapped in backticks, so it can be placed straight into SQL
		// as a quoted identifier.
		return "`Device`";
	}

	/**
	 * Returns the {@link Property} for the given column name.
	 */
	@Override
	public final Property getProperty(String columnName) {
		// The name is backtick-quoted when it is not already, so "serial" and "`serial`" both
		// become "`serial`" and match that case. Any name that is not one of the twenty columns
		// reaches the default branch and throws.
		String name = QueryBuilder.quoteIfNeeded(columnName);
		switch (name) {
			case "`id`": {
				return id;
			}
			case "`device_id`": {
				return device_id;
			}
			case "`manufacturer`": {
				return manufacturer;
			}
			case "`model_code`": {
				return model_code;
			}
			case "`model_region_code`": {
				return model_region_code;
			}
			case "`model`": {
				return model;
			}
			case "`os_version`": {
				return os_version;
			}
			case "`serial`": {
				return serial;
			}
			case "`product_serial`": {
				return product_serial;
			}
			case "`imei`": {
				return imei;
			}
			case "`phone_number`": {
				return phone_number;
			}
			case "`product_code`": {
				return product_code;
			}
			case "`device_code`": {
				return device_code;
			}
			case "`color_code`": {
				return color_code;
			}
			case "`registered_with_gcic_at`": {
				return registered_with_gcic_at;
			}
			case "`registered_with_mcs_at`": {
				return registered_with_mcs_at;
			}
			case "`receipt`": {
				return receipt;
			}
			case "`purchase_date`": {
				return purchase_date;
			}
			case "`ewarranty_date`": {
				return ewarranty_date;
			}
			case "`gcic_response_id`": {
				return gcic_response_id;
			}
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		// The static array itself is returned, not a copy, so a caller that writes into it changes
		// it for every later caller.
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final Device newInstance() {
		return new Device();
	}

	@Override
	public final void bindToInsertValues(ContentValues values, Device model) {

		// Keys are the backtick-quoted column names. A null field still gets its key, with a null
		// value, because the conditional yields the field either way.
		values.put("`id`", model.id != null ? model.id : null );

		values.put("`device_id`", model.device_id != null ? model.device_id : null );

		values.put("`manufacturer`", model.manufacturer != null ? model.manufacturer : null );

		values.put("`model_code`", model.model_code != null ? model.model_code : null );

		values.put("`model_region_code`", model.model_region_code != null ? model.model_region_code : null );

		values.put("`model`", model.model != null ? model.model : null );

		values.put("`os_version`", model.os_version != null ? model.os_version : null );

		values.put("`serial`", model.serial != null ? model.serial : null );

		values.put("`product_serial`", model.product_serial != null ? model.product_serial : null );

		values.put("`imei`", model.imei != null ? model.imei : null );

		values.put("`phone_number`", model.phone_number != null ? model.phone_number : null );

		values.put("`product_code`", model.product_code != null ? model.product_code : null );

		// Only the referenced DeviceInfo's code is stored in this row. The nested object itself is
		// not written by this method.
		if (model.device != null) {
			values.put("`device_code`", model.device.code);
		} else {
			values.putNull("device_code");
		}

		values.put("`color_code`", model.color_code != null ? model.color_code : null );

		values.put("`registered_with_gcic_at`", model.registered_with_gcic_at != null ? model.registered_with_gcic_at : null );

		values.put("`registered_with_mcs_at`", model.registered_with_mcs_at != null ? model.registered_with_mcs_at : null );

		values.put("`receipt`", model.receipt != null ? model.receipt : null );

		values.put("`purchase_date`", model.purchase_date != null ? model.purchase_date : null );

		values.put("`ewarranty_date`", model.ewarranty_date != null ? model.ewarranty_date : null );

		// As with device, only the linked GcicResponse's id is kept, so the row points at that
		// record by key.
		if (model.gcic_response != null) {
			values.put("`gcic_response_id`", model.gcic_response.id);
		} else {
			values.putNull("gcic_response_id");
		}

	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, Device model, int start) {

		// Parameter positions are 1-based and shifted by start. With start 0, id binds to 1 and
		// gcic_response_id to 20, matching the order of the insert query. Null fields are bound as
		// SQL NULL, not skipped, so positions never shift.
		if (model.id != null) {
			statement.bindString(1 + start, model.id);
		} else {
			statement.bindNull(1 + start);
		}


		if (model.device_id != null) {
			statement.bindString(2 + start, model.device_id);
		} else {
			statement.bindNull(2 + start);
		}


		if (model.manufacturer != null) {
			statement.bindString(3 + start, model.manufacturer);
		} else {
			statement.bindNull(3 + start);
		}


		if (model.model_code != null) {
			statement.bindString(4 + start, model.model_code);
		} else {
			statement.bindNull(4 + start);
		}


		if (model.model_region_code != null) {
			statement.bindString(5 + start, model.model_region_code);
		} else {
			statement.bindNull(5 + start);
		}


		if (model.model != null) {
			statement.bindString(6 + start, model.model);
		} else {
			statement.bindNull(6 + start);
		}


		if (model.os_version != null) {
			statement.bindString(7 + start, model.os_version);
		} else {
			statement.bindNull(7 + start);
		}


		if (model.serial != null) {
			statement.bindString(8 + start, model.serial);
		} else {
			statement.bindNull(8 + start);
		}


		if (model.product_serial != null) {
			statement.bindString(9 + start, model.product_serial);
		} else {
			statement.bindNull(9 + start);
		}


		if (model.imei != null) {
			statement.bindString(10 + start, model.imei);
		} else {
			statement.bindNull(10 + start);
		}


		if (model.phone_number != null) {
			statement.bindString(11 + start, model.phone_number);
		} else {
			statement.bindNull(11 + start);
		}


		if (model.product_code != null) {
			statement.bindString(12 + start, model.product_code);
		} else {
			statement.bindNull(12 + start);
		}


		// Position 13 receives the referenced object's code, or NULL when there is no device,
		// mirroring bindToInsertValues.
		if (model.device != null) {
			statement.bindString(13 + start, model.device.code);
		} else {
			statement.bindNull(13 + start);
		}


		if (model.color_code != null) {
			statement.bindString(14 + start, model.color_code);
		} else {
			statement.bindNull(14 + start);
		}


		if (model.registered_with_gcic_at != null) {
			statement.bindString(15 + start, model.registered_with_gcic_at);
		} else {
			statement.bindNull(15 + start);
		}


		if (model.registered_with_mcs_at != null) {
			statement.bindString(16 + start, model.registered_with_mcs_at);
		} else {
			statement.bindNull(16 + start);
		}


		if (model.receipt != null) {
			statement.bindString(17 + start, model.receipt);
		} else {
			statement.bindNull(17 + start);
		}


		if (model.purchase_date != null) {
			statement.bindString(18 + start, model.purchase_date);
		} else {
			statement.bindNull(18 + start);
		}


		if (model.ewarranty_date != null) {
			statement.bindString(19 + start, model.ewarranty_date);
		} else {
			statement.bindNull(19 + start);
		}


		// Position 20 is the last placeholder. It takes the GcicResponse id as a long, or NULL
		// when no response is linked.
		if (model.gcic_response != null) {
			statement.bindLong(20 + start, model.gcic_response.id);
		} else {
			statement.bindNull(20 + start);
		}
	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, Device model) {
		// Offset 0 makes placeholders 1 to 20 line up exactly with the twenty question marks of
		// getCompiledStatementQuery.
		bindToInsertStatement(statement, model, 0);
	}

	@Override
	public final String getCompiledStatementQuery() {
		// There are twenty placeholders, one per column, listed in the same order as
		// ALL_COLUMN_PROPERTIES and bindToInsertStatement.
		return "INSERT INTO `Device`(`id`,`device_id`,`manufacturer`,`model_code`,`model_region_code`,`model`,`os_version`,`serial`,`product_serial`,`imei`,`phone_number`,`product_code`,`device_code`,`color_code`,`registered_with_gcic_at`,`registered_with_mcs_at`,`receipt`,`purchase_date`,`ewarranty_date`,`gcic_response_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// Every column is TEXT except gcic_response_id, which is INTEGER, and id is the primary
		// key. The referenced table names are looked up through FlowManager each time this string
		// is built. With NO ACTION, changing or deleting a DeviceInfo or GcicResponse row does not
		// cascade into Device. IF NOT EXISTS makes repeated calls harmless.
		return "CREATE TABLE IF NOT EXISTS `Device`(`id` TEXT,`device_id` TEXT,`manufacturer` TEXT,`model_code` TEXT,`model_region_code` TEXT,`model` TEXT,`os_version` TEXT,`serial` TEXT,`product_serial` TEXT,`imei` TEXT,`phone_number` TEXT,`product_code` TEXT,`device_code` TEXT,`color_code` TEXT,`registered_with_gcic_at` TEXT,`registered_with_mcs_at` TEXT,`receipt` TEXT,`purchase_date` TEXT,`ewarranty_date` TEXT,`gcic_response_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`device_code`) REFERENCES " + FlowManager.getTableName(DeviceInfo.class) + "(`code`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`gcic_response_id`) REFERENCES " + FlowManager.getTableName(GcicResponse.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
	}

	@Override
	public final void loadFromCursor(Cursor cursor, Device model) {

		// getColumnIndex gives -1 when the cursor lacks the column, as with a partial projection.
		// Both that case and an SQL NULL set the field to null, so reusing a Device object never
		// keeps stale values.
		int index_id = cursor.getColumnIndex("id");
		if (index_id != -1 && !cursor.isNull(index_id)) {
			model.id = cursor.getString(index_id);
		} else {
			model.id = null;
		}

		int index_device_id = cursor.getColumnIndex("device_id");
		if (index_device_id != -1 && !cursor.isNull(index_device_id)) {
			model.device_id = cursor.getString(index_device_id);
		} else {
			model.device_id = null;
		}

		int index_manufacturer = cursor.getColumnIndex("manufacturer");
		if (index_manufacturer != -1 && !cursor.isNull(index_manufacturer)) {
			model.manufacturer = cursor.getString(index_manufacturer);
		} else {
			model.manufacturer = null;
		}

		int index_model_code = cursor.getColumnIndex("model_code");
		if (index_model_code != -1 && !cursor.isNull(index_model_code)) {
			model.model_code = cursor.getString(index_model_code);
		} else {
			model.model_code = null;
		}

		int index_model_region_code = cursor.getColumnIndex("model_region_code");
		if (index_model_region_code != -1 && !cursor.isNull(index_model_region_code)) {
			model.model_region_code = cursor.getString(index_model_region_code);
		} else {
			model.model_region_code = null;
		}

		int index_model = cursor.getColumnIndex("model");
		if (index_model != -1 && !cursor.isNull(index_model)) {
			model.model = cursor.getString(index_model);
		} else {
			model.model = null;
		}

		int index_os_version = cursor.getColumnIndex("os_version");
		if (index_os_version != -1 && !cursor.isNull(index_os_version)) {
			model.os_version = cursor.getString(index_os_version);
		} else {
			model.os_version = null;
		}

		int index_serial = cursor.getColumnIndex("serial");
		if (index_serial != -1 && !cursor.isNull(index_serial)) {
			model.serial = cursor.getString(index_serial);
		} else {
			model.serial = null;
		}

		int index_product_serial = cursor.getColumnIndex("product_serial");
		if (index_product_serial != -1 && !cursor.isNull(index_product_serial)) {
			model.product_serial = cursor.getString(index_product_serial);
		} else {
			model.product_serial = null;
		}

		int index_imei = cursor.getColumnIndex("imei");
		if (index_imei != -1 && !cursor.isNull(index_imei)) {
			model.imei = cursor.getString(index_imei);
		} else {
			model.imei = null;
		}

		int index_phone_number = cursor.getColumnIndex("phone_number");
		if (index_phone_number != -1 && !cursor.isNull(index_phone_number)) {
			model.phone_number = cursor.getString(index_phone_number);
		} else {
			model.phone_number = null;
		}

		int index_product_code = cursor.getColumnIndex("product_code");
		if (index_product_code != -1 && !cursor.isNull(index_product_code)) {
			model.product_code = cursor.getString(index_product_code);
		} else {
			model.product_code = null;
		}

		int index_device_code = cursor.getColumnIndex("device_code");
		// A non-null device_code triggers a separate select on DeviceInfo for the matching code.
		// Loading many rows therefore costs one extra query per row for this column.
		if (index_device_code != -1 && !cursor.isNull(index_device_code)) {
			// Loads the referenced DeviceInfo by its code
			model.device = SQLite.select()
				.from(DeviceInfo.class)
				.where()
				.and(DeviceInfo_Table.code.eq(cursor.getString(index_device_code)))
				.querySingle();
		} else {
			model.device = null;
		}

		int index_color_code = cursor.getColumnIndex("color_code");
		if (index_color_code != -1 && !cursor.isNull(index_color_code)) {
			model.color_code = cursor.getString(index_color_code);
		} else {
			model.color_code = null;
		}

		int index_registered_with_gcic_at = cursor.getColumnIndex("registered_with_gcic_at");
		if (index_registered_with_gcic_at != -1 && !cursor.isNull(index_registered_with_gcic_at)) {
			model.registered_with_gcic_at = cursor.getString(index_registered_with_gcic_at);
		} else {
			model.registered_with_gcic_at = null;
		}

		int index_registered_with_mcs_at = cursor.getColumnIndex("registered_with_mcs_at");
		if (index_registered_with_mcs_at != -1 && !cursor.isNull(index_registered_with_mcs_at)) {
			model.registered_with_mcs_at = cursor.getString(index_registered_with_mcs_at);
		} else {
			model.registered_with_mcs_at = null;
		}

		int index_receipt = cursor.getColumnIndex("receipt");
		if (index_receipt != -1 && !cursor.isNull(index_receipt)) {
			model.receipt = cursor.getString(index_receipt);
		} else {
			model.receipt = null;
		}

		int index_purchase_date = cursor.getColumnIndex("purchase_date");
		if (index_purchase_date != -1 && !cursor.isNull(index_purchase_date)) {
			model.purchase_date = cursor.getString(index_purchase_date);
		} else {
			model.purchase_date = null;
		}

		int index_ewarranty_date = cursor.getColumnIndex("ewarranty_date");
		if (index_ewarranty_date != -1 && !cursor.isNull(index_ewarranty_date)) {
			model.ewarranty_date = cursor.getString(index_ewarranty_date);
		} else {
			model.ewarranty_date = null;
		}

		int index_gcic_response_id = cursor.getColumnIndex("gcic_response_id");
		// The stored key is read with getInt and used to select the GcicResponse with that id.
		// This is another extra query per loaded row.
		if (index_gcic_response_id != -1 && !cursor.isNull(index_gcic_response_id)) {
			// Loads the referenced GcicResponse by its id
			model.gcic_response = SQLite.select()
				.from(GcicResponse.class)
				.where()
				.and(GcicResponse_Table.id.eq(cursor.getInt(index_gcic_response_id)))
				.querySingle();
		} else {
			model.gcic_response = null;
		}
	}

	@Override
	public final boolean exists(Device model, DatabaseWrapper wrapper) {
		// The check runs on the supplied wrapper rather than a default connection and matches only
		// on the id clause built below.
		return SQLite.selectCountOf()
			.from(Device.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(Device model) {
		OperatorGroup clause = OperatorGroup.clause();
		// Only id forms the condition, matching PRIMARY KEY(`id`) in the creation query. Two
		// Devices with the same id count as the same row whatever their other fields hold.
		clause.and(id.eq(model.id));
		return clause;
	}
}
